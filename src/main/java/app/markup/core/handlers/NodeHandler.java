/*
 * Reads the value of a data element and stores it for the item the data belongs to.
 */
package app.markup.core.handlers;

import app.reflect.DataAcceptor;

import org.w3c.dom.Node;

public abstract class NodeHandler {

    private DataAcceptor accessor;
    private Node defaultValue;

    protected abstract Object parse(HandlerContext context, Node node) throws HandlerException;

    protected void assign(HandlerContext context, Object item, Object value) {
        getAccessor().set(item, value);
    }

    /**
     * Parses the data element and assigns its value to the item.
     */
    public void handle(HandlerContext context, Node data, Object item) throws HandlerException {
        assign(context, item, parse(context, data));
    }

    protected DataAcceptor getAccessor() {
        return accessor;
    }

    public void setDataAcceptor(DataAcceptor accessor) {
        this.accessor = accessor;
    }

    /**
     * The default element of the key, read for items that have no data of the key; or null.
     */
    public Node getDefault() {
        return defaultValue;
    }

    public void setDefault(Node defaultValue) {
        this.defaultValue = defaultValue;
    }

}
