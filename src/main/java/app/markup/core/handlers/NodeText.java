/*
 * Reads the text of a data element.
 */
package app.markup.core.handlers;

import org.w3c.dom.Node;

public final class NodeText {

    private NodeText() {
    }

    public static String read(Node node) {
        return node.getTextContent();
    }

}
