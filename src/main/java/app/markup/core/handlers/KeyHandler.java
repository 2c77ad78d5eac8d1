/*
 * Processes one key definition in the context of a read.
 */
package app.markup.core.handlers;

import org.w3c.dom.Element;

public interface KeyHandler {

    void handle(HandlerContext context, Element keyDefinition) throws HandlerException;

}
