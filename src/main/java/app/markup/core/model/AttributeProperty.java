/*
 * A property of complex values: its serialization callback writes each value.
 */
package app.markup.core.model;

import app.markup.core.AttributeType;
import app.markup.core.Scope;

/**
 * Writes each value of a key through a serialization callback: Property.write reads the item's
 * value from the source and passes it to writeValue, which hands the value and writer to the
 * callback.
 */
public class AttributeProperty extends Property {

    private SerializationCallback serializationCallback;

    public AttributeProperty(String name, Scope scope, AttributeType type) {
        super(name, scope, type);
    }

    public void setSerializationCallback(SerializationCallback serializationCallback) {
        this.serializationCallback = serializationCallback;
    }

    protected void writeValue(ValueWriter writer, Object value) {
        // The callback must be set with setSerializationCallback before the first write.
        serializationCallback.serialize(writer, value);
    }

}
