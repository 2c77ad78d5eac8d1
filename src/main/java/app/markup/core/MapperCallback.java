/*
 * An element-end listener that stores its data acceptor in the ConditionalHandler's value holder,
 * so the acceptor reaches the holder when the element ends.
 */
package app.markup.core;

import app.markup.core.handlers.ElementEvent;
import app.markup.core.handlers.ElementListener;
import app.reflect.DataAcceptor;

class MapperCallback extends ElementListener {

    private final DataAcceptor mapper;
    private final ConditionalHandler handler;

    MapperCallback(ConditionalHandler handler, DataAcceptor mapper) {
        super();
        this.handler = handler;
        this.mapper = mapper;
    }

    public void onEnd(ElementEvent event) {
        ConditionalHandler.getMapperFuture(handler).setValue(mapper);
    }

}
