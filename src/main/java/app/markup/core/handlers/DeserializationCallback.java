/*
 * Turns the content of one complex data element into a value.
 */
package app.markup.core.handlers;

public interface DeserializationCallback {

    /**
     * Reads document.getNode() and gives the value through document.setValue.
     */
    void deserialize(DocumentData document) throws HandlerException;

}
