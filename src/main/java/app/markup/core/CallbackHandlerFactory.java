/*
 * Hands out a new CallbackHandler for each element context, each one wrapping the same
 * deserialization callback given at construction.
 */
package app.markup.core;

import app.markup.core.handlers.CallbackHandler;
import app.markup.core.handlers.DeserializationCallback;
import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.NodeHandler;

class CallbackHandlerFactory implements HandlerFactory {

    private final DeserializationCallback deserializationCallback;
    private final MarkupLoader loader;

    CallbackHandlerFactory(MarkupLoader loader,
                           DeserializationCallback deserializationCallback) {
        super();
        this.loader = loader;
        this.deserializationCallback = deserializationCallback;
    }

    /**
     * The context is not consulted, and each call builds a fresh handler, so no handler is shared
     * between elements.
     */
    public NodeHandler createHandler(ElementContext context) {
        return new CallbackHandler(this.deserializationCallback);
    }

}
