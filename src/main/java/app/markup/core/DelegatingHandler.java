/*
 * Passes each element context straight to the loader's handle method, so the loader can be
 * registered wherever a Callback is expected.
 */
package app.markup.core;

import app.markup.core.handlers.Callback;
import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.HandlerException;

class DelegatingHandler implements Callback {

    private final MarkupLoader loader;

    DelegatingHandler(MarkupLoader loader) throws HandlerException {
        super();
        this.loader = loader;
    }

    public void handle(ElementContext context) throws HandlerException {
        this.loader.handle(context);
    }

}
