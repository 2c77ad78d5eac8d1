/*
 * The DOM content of a document or of one data element, and the value read from it.
 */
package app.markup.core.handlers;

import org.w3c.dom.Node;

public class DocumentData {

    private final Node node;
    private Object value;

    public DocumentData(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

}
