/*
 * Gives each element context a new data acceptor wrapping a fresh WeakHashMap, so entries are
 * never shared between calls and keys are held only weakly.
 */
package app.markup.core;

import app.markup.core.handlers.ElementContext;
import app.reflect.DataAcceptor;
import app.util.Maps;

import java.util.WeakHashMap;

class WeakMapAcceptorFactory implements DataAcceptorFactory {

    private final MarkupLoader loader;

    WeakMapAcceptorFactory(MarkupLoader loader) {
        super();
        this.loader = loader;
    }

    public DataAcceptor getDataAcceptor(ElementContext context) {
        return Maps.wrap(new WeakHashMap());
    }

}
