/*
 * Hands the content of a complex data element to a deserialization callback and stores the value
 * it gives.
 */
package app.markup.core.handlers;

import org.w3c.dom.Node;

public class CallbackHandler extends NodeHandler {

    private final DeserializationCallback callback;

    public CallbackHandler(DeserializationCallback callback) {
        this.callback = callback;
    }

    protected Object parse(HandlerContext context, Node node) throws HandlerException {
        DocumentData data = new DocumentData(node);
        callback.deserialize(data);
        return data.getValue();
    }

}
