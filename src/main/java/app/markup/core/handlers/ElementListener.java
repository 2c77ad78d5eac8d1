/*
 * Called at the start or the end of an element while a document is read. Both methods do nothing
 * here; a subclass overrides the one it needs.
 */
package app.markup.core.handlers;

public class ElementListener {

    public void onStart(ElementEvent event) throws HandlerException {
    }

    public void onEnd(ElementEvent event) throws HandlerException {
    }

}
