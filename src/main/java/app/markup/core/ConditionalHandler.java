/*
 * For elements that pass its predicate, attaches a new node handler with a data acceptor to the
 * element context, and stores that acceptor in a shared value holder when the element ends. handle
 * runs its steps in order: it skips already handled elements if asked, tests the predicate, then
 * creates and attaches the handler. It then fetches the acceptor, installs the handler and
 * registers a MapperCallback end event.
 */
package app.markup.core;

import app.markup.core.handlers.Callback;
import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.HandlerException;
import app.markup.core.handlers.NodeHandler;
import app.reflect.DataAcceptor;

class ConditionalHandler implements Callback {

    /**
     * When true, elements that an earlier callback has already handled are skipped.
     */
    private final boolean discardHandled;
    private final ElementPredicate queryPredicate;
    private final HandlerFactory handlerFactory;
    private final DataAcceptorFactory dataAcceptorFactory;
    /**
     * When true, installing the handler leaves the context's handled flag as it was beforehand.
     */
    private final boolean fallThrough;
    /**
     * Holder that MapperCallback fills with the acceptor at element end.
     */
    private final ValueHolder mapperFuture;
    private final MarkupLoader loader;

    ConditionalHandler(MarkupLoader loader, boolean discardHandled,
                       ElementPredicate queryPredicate,
                       HandlerFactory handlerFactory,
                       DataAcceptorFactory dataAcceptorFactory,
                       boolean fallThrough, ValueHolder mapperFuture)
                          throws HandlerException {
        super();
        this.loader = loader;
        this.discardHandled = discardHandled;
        this.queryPredicate = queryPredicate;
        this.handlerFactory = handlerFactory;
        this.dataAcceptorFactory = dataAcceptorFactory;
        this.fallThrough = fallThrough;
        this.mapperFuture = mapperFuture;
    }

    public void handle(ElementContext context) throws HandlerException {
        if (this.discardHandled && context.isHandled()) {
            return;
        }
        if (this.queryPredicate.matches(context)) {
            NodeHandler handler = this.handlerFactory.createHandler(context);
            MarkupLoader.attach(context, handler, true);
            DataAcceptor mapper = this.dataAcceptorFactory.getDataAcceptor(context);
            // Without an acceptor, the handler stays attached but is not installed as the
            // context's handler, and no end event is added.
            if (mapper != null) {
                handler.setDataAcceptor(mapper);
                // The flag is read before setHandler so it can be put back afterwards when
                // fallThrough is set.
                boolean handled = context.isHandled();
                context.setHandler(handler);
                if (this.fallThrough) {
                    context.setHandled(handled);
                }
                // Add final stage to the context that assigns the
                // set data acceptor to the holder instance.
                context.getEvents().getEndEvents().add(new MapperCallback(this, mapper));
            }
        }
    }

    /**
     * Static access used by MapperCallback to reach the holder.
     */
    static ValueHolder getMapperFuture(ConditionalHandler handler) {
        return handler.mapperFuture;
    }

}
