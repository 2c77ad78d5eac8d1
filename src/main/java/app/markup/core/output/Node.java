/*
 * A node being written, with the id it gets in the document.
 */
package app.markup.core.output;

public class Node extends Element {

    public Node(Object item, String id) {
        super(item, id);
    }

}
