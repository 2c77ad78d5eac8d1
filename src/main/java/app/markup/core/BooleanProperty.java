/*
 * A property of BOOLEAN attribute type that reads its value through the property's source and
 * writes it as the value's toString text.
 */
package app.markup.core;

import app.markup.core.model.Property;
import app.markup.core.model.ValueWriter;

/**
 * Boolean valued property.
 */
public class BooleanProperty extends Property {

    public BooleanProperty(String name, Scope scope) {
        super(name, scope, AttributeType.BOOLEAN);
    }

    /**
     * The value comes from getSource().getBool for the given object.
     */
    protected Object readValue(ValueWriter writer, Object obj) {
        return getSource().getBool(obj);
    }

    protected void writeValue(ValueWriter writer, Object value) {
        writer.getWriter().write(value.toString());
    }

}
