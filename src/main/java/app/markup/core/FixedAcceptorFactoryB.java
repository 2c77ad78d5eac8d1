/*
 * Supplies one fixed data acceptor, given at construction, for every element context, so all
 * elements routed through it accumulate into that same acceptor.
 */
package app.markup.core;

import app.markup.core.handlers.ElementContext;
import app.reflect.DataAcceptor;

class FixedAcceptorFactoryB implements DataAcceptorFactory {

    private final DataAcceptor dataAcceptor;
    private final MarkupLoader loader;

    FixedAcceptorFactoryB(MarkupLoader loader, DataAcceptor dataAcceptor) {
        super();
        this.loader = loader;
        this.dataAcceptor = dataAcceptor;
    }

    public DataAcceptor getDataAcceptor(ElementContext context) {
        return this.dataAcceptor;
    }

}
