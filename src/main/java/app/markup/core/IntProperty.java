/*
 * An INT-typed property that reads a primitive int through its source, boxes it as an Integer, and
 * writes its decimal toString text.
 */
package app.markup.core;

import app.markup.core.model.Property;
import app.markup.core.model.ValueWriter;

/**
 * Integer valued property.
 */
public class IntProperty extends Property {

    public IntProperty(String name, Scope scope) {
        super(name, scope, AttributeType.INT);
    }

    protected Object readValue(ValueWriter writer, Object obj) {
        return new Integer(getSource().getInt(obj));
    }

    protected void writeValue(ValueWriter writer, Object value) {
        writer.getWriter().write(value.toString());
    }

}
