/*
 * A STRING-typed property that starts empty and tracks whether it holds a value from whether that
 * value is null.
 */
package app.markup.core;

import app.markup.core.model.Property;
import app.markup.core.model.ValueWriter;

/**
 * String valued property.
 */
public class StringProperty extends Property {

    public StringProperty(String name, Scope scope) {
        super(name, scope, AttributeType.STRING);
        setValue(null);
        setHasValue(false);
    }

    /**
     * Setting null marks the property empty, and writeValue then writes nothing.
     */
    public void setValue(Object value) {
        super.setValue(value);
        setHasValue(value != null);
    }

    protected void writeValue(ValueWriter writer, Object value) {
        if (value != null) {
            // Uses writeText, unlike the numeric properties' write.
            writer.getWriter().writeText((String) value);
        }
    }

}
