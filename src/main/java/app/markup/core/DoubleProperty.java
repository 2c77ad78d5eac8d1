/*
 * A DOUBLE-typed property that reads a primitive double through its source, boxes it, and writes
 * the value's toString text.
 */
package app.markup.core;

import app.markup.core.model.Property;
import app.markup.core.model.ValueWriter;

/**
 * Double valued property.
 */
public class DoubleProperty extends Property {

    public DoubleProperty(String name, Scope scope) {
        super(name, scope, AttributeType.DOUBLE);
    }

    protected Object readValue(ValueWriter writer, Object obj) {
        return new Double(getSource().getDouble(obj));
    }

    protected void writeValue(ValueWriter writer, Object value) {
        // A whole number prints with a fraction, for example 2.0.
        writer.getWriter().write(value.toString());
    }

}
