/*
 * A GraphML key being written: its name, scope, type and uri, its default value, and the provider
 * its values are read from.
 */
package app.markup.core.model;

import app.markup.core.AttributeType;
import app.markup.core.Scope;
import app.reflect.DataProvider;

public abstract class Property {

    private final String name;
    private final Scope scope;
    private final AttributeType type;
    private String uri;
    private Object value;
    private boolean hasValue;
    private DataProvider source;

    protected Property(String name, Scope scope, AttributeType type) {
        this.name = name;
        this.scope = scope;
        this.type = type;
    }

    protected Object readValue(ValueWriter writer, Object item) {
        return getSource().get(item);
    }

    protected abstract void writeValue(ValueWriter writer, Object value);

    /**
     * Reads the item's value from the source and writes it.
     */
    public void write(ValueWriter writer, Object item) {
        writeValue(writer, readValue(writer, item));
    }

    public DataProvider getSource() {
        return source;
    }

    public void setSource(DataProvider source) {
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public Scope getScope() {
        return scope;
    }

    public AttributeType getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * The default value, written in the key when hasValue is true.
     */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public void setHasValue(boolean hasValue) {
        this.hasValue = hasValue;
    }

}
