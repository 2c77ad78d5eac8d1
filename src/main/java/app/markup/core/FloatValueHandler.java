/*
 * Parses an element's text child into a Float and assigns it through the accessor as a primitive
 * float.
 */
package app.markup.core;

import app.markup.core.handlers.HandlerContext;
import app.markup.core.handlers.HandlerException;
import app.markup.core.handlers.NodeHandler;

import org.w3c.dom.Node;

public class FloatValueHandler extends NodeHandler {

    protected Object parse(HandlerContext context, Node node) throws HandlerException {
        // Normalizing merges adjacent text nodes, so the first child holds the whole text.
        node.normalize();
        Node child = node.getFirstChild();
        if (child == null || child.getNodeType() != Node.TEXT_NODE) {
            throw new HandlerException("Invalid child content for value type float");
        } else {
            // Float.valueOf accepts surrounding whitespace and exponents, so "2.5e1" gives 25.0;
            // other text throws NumberFormatException.
            return Float.valueOf(child.getNodeValue());
        }
    }
    
    protected void assign(HandlerContext context, Object object, Object value) {
        getAccessor().set(object, ((Float) value).floatValue());
    }

}
