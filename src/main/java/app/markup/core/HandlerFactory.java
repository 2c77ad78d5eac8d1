package app.markup.core;

import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.NodeHandler;

/**
 * Creates instances of node handlers.
 */
interface HandlerFactory {

    /**
     * Called by ConditionalHandler once for each element its predicate matches.
     */
    NodeHandler createHandler(ElementContext context);

}
