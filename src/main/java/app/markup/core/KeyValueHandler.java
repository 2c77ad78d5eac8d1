/*
 * For elements that match its key-definition predicate, creates a value handler for the fixed
 * attribute type, gives it the fixed data acceptor, attaches it, and installs it as the context's
 * handler. Unlike ConditionalHandler, it ignores the handled flag and registers no end event.
 */
package app.markup.core;

import app.markup.core.handlers.Callback;
import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.HandlerException;
import app.markup.core.handlers.NodeHandler;
import app.reflect.DataAcceptor;

/**
 * Creates node handler instances with data accumulator dynamically.
 */
class KeyValueHandler implements Callback {

    private final ElementPredicate keyDefinitionPredicate;
    private final AttributeType valueType;
    private final DataAcceptor dataAcceptor;
    private final MarkupLoader loader;

    KeyValueHandler(MarkupLoader loader, ElementPredicate predicate,
                    AttributeType type, DataAcceptor dataAcceptor)
                        throws HandlerException {
        super();
        this.loader = loader;
        this.keyDefinitionPredicate = predicate;
        this.valueType = type;
        this.dataAcceptor = dataAcceptor;
    }

    public void handle(ElementContext context) throws HandlerException {
        if (this.keyDefinitionPredicate.matches(context)) {
            NodeHandler handler = MarkupLoader.handlerFor(this.valueType);
            // The acceptor is set before attach and setHandler, so the handler already carries it
            // when installed.
            handler.setDataAcceptor(this.dataAcceptor);
            MarkupLoader.attach(context, handler, true);
            context.setHandler(handler);
        }
    }

}
