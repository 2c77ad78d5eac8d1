/*
 * A FLOAT-typed property whose value is read through the source as a double, then narrowed to a
 * Float before writing.
 */
package app.markup.core;

import app.markup.core.model.Property;
import app.markup.core.model.ValueWriter;

/**
 * Float valued property.
 */
public class FloatProperty extends Property {

    public FloatProperty(String name, Scope scope) {
        super(name, scope, AttributeType.FLOAT);
    }

    protected Object readValue(ValueWriter writer, Object obj) {
        // Narrowing to float keeps only about seven significant digits of the double.
        return new Float(getSource().getDouble(obj));
    }

    protected void writeValue(ValueWriter writer, Object value) {
        writer.getWriter().write(value.toString());
    }

}
