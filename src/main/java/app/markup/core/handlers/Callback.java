/*
 * Runs on each key definition of a document being read, and may install a handler for its data.
 */
package app.markup.core.handlers;

public interface Callback {

    void handle(ElementContext context) throws HandlerException;

}
