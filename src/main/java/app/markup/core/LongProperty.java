package app.markup.core;

import app.markup.core.model.Property;
import app.markup.core.model.ValueWriter;

/**
 * Long integer valued property.
 */
public class LongProperty extends Property {

    public LongProperty(String name, Scope scope) {
        super(name, scope, AttributeType.LONG);
    }

    protected Object readValue(ValueWriter writer, Object obj) {
        // The source's number is read as a long and boxed, and toString prints it in decimal.
        return new Long(((Number) getSource().get(obj)).longValue());
    }

    protected void writeValue(ValueWriter writer, Object value) {
        writer.getWriter().write(value.toString());
    }

}
