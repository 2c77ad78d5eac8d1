/*
 * Returns the loader's handler for the fixed attribute type given at construction and ignores the
 * element context; for example, INT always leads to MarkupLoader.handlerFor(INT).
 */
package app.markup.core;

import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.NodeHandler;

class TypedHandlerFactory implements HandlerFactory {

    private final AttributeType valueType;
    private final MarkupLoader loader;

    TypedHandlerFactory(MarkupLoader loader, AttributeType valueType) {
        super();
        this.loader = loader;
        this.valueType = valueType;
    }

    public NodeHandler createHandler(ElementContext context) {
        return MarkupLoader.handlerFor(this.valueType);
    }

}
