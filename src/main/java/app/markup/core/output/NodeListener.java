/*
 * Told of each node the writer writes.
 */
package app.markup.core.output;

public interface NodeListener {

    void onNode(Node node) throws SerializationException;

}
