/*
 * When its element starts, this listener passes the stored key definition element and handler
 * context to the key handler. It then adds itself to that context's start events again.
 */
package app.markup.core;

import app.markup.core.handlers.ElementEvent;
import app.markup.core.handlers.ElementListener;
import app.markup.core.handlers.HandlerContext;
import app.markup.core.handlers.HandlerException;
import app.markup.core.handlers.KeyHandler;

import org.w3c.dom.Element;

class KeyDefinitionCallback extends ElementListener {
    
    private final KeyHandler handler;
    private final HandlerContext context;
    private final Element keyDefinition;
    
    KeyDefinitionCallback(KeyHandler handler, HandlerContext context,
                         Element keyDefinition) throws HandlerException {
        super();
        this.handler = handler;
        this.context = context;
        this.keyDefinition = keyDefinition;
    }

    public void onStart(ElementEvent event) throws HandlerException {
        this.handler.handle(this.context, this.keyDefinition);
        // Registration happens after handling, so it takes place only if the key handler did not
        // throw.
        context.getEvents().addStartEvent(this);
    }

}
