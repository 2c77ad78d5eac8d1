/*
 * A node handler whose parse returns the node's text as read by NodeText.read; assignment is left
 * to the inherited NodeHandler.
 */
package app.markup.core;

import app.markup.core.handlers.HandlerContext;
import app.markup.core.handlers.HandlerException;
import app.markup.core.handlers.NodeHandler;
import app.markup.core.handlers.NodeText;

import org.w3c.dom.Node;

public class TextHandler extends NodeHandler {

    protected Object parse(HandlerContext context, Node node) throws HandlerException {
        return NodeText.read(node);
    }

}
