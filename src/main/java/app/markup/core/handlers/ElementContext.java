/*
 * One key definition being matched by the callbacks of a read, and the handler installed for its
 * data.
 */
package app.markup.core.handlers;

import org.w3c.dom.Element;

public class ElementContext {

    private final HandlerContext session;
    private final Element element;
    private NodeHandler handler;
    private boolean handled;

    public ElementContext(HandlerContext session, Element element) {
        this.session = session;
        this.element = element;
    }

    public HandlerContext getSession() {
        return session;
    }

    public ElementEvents getEvents() {
        return session.getEvents();
    }

    /**
     * The key definition element.
     */
    public Element getElement() {
        return element;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public NodeHandler getHandler() {
        return handler;
    }

    /**
     * Installs the handler for the key's data, and so marks the key handled.
     */
    public void setHandler(NodeHandler handler) {
        this.handler = handler;
        this.handled = true;
    }

}
