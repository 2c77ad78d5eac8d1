package app.markup.core;

import app.markup.core.handlers.HandlerContext;
import app.markup.core.handlers.HandlerException;
import app.markup.core.handlers.NodeHandler;

import org.w3c.dom.Node;

public class LongValueHandler extends NodeHandler {

    protected Object parse(HandlerContext context, Node node) throws HandlerException {
        // Merges adjacent text nodes so that the first child holds the whole value text.
        node.normalize();
        Node child = node.getFirstChild();
        if (child == null || child.getNodeType() != Node.TEXT_NODE) {
            throw new HandlerException("Invalid child content for value type long");
        } else {
            // Long.valueOf does not trim, so surrounding whitespace throws
            // NumberFormatException.
            return Long.valueOf(child.getNodeValue());
        }
    }
    
    /**
     * The cast relies on parse having returned a Long, so these two methods must change
     * together.
     */
    protected void assign(HandlerContext context, Object object, Object value) {
        getAccessor().set(object, ((Long) value).longValue());
    }

}
