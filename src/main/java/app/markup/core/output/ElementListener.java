/*
 * Told of each edge the writer writes.
 */
package app.markup.core.output;

public interface ElementListener {

    void onElement(Element element) throws SerializationException;

}
