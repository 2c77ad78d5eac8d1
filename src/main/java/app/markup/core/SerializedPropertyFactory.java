/*
 * Creates a new attribute property for each model context from the stored name, scope, type,
 * serialization callback and URI. The context is not read, so every call yields a separate
 * property built from the same values.
 */
package app.markup.core;

import app.markup.core.model.AttributeProperty;
import app.markup.core.model.ModelContext;
import app.markup.core.model.Property;
import app.markup.core.model.SerializationCallback;

class SerializedPropertyFactory implements PropertyFactory {

    private final String name;
    private final Scope scope;
    private final AttributeType type;
    private final SerializationCallback serializationCallback;
    private final String uri;
    private final MarkupLoader loader;

    SerializedPropertyFactory(MarkupLoader loader, String name, Scope scope,
                              AttributeType type,
                              SerializationCallback serializationCallback,
                              String uri) {
        super();
        this.loader = loader;
        this.name = name;
        this.scope = scope;
        this.type = type;
        this.serializationCallback = serializationCallback;
        this.uri = uri;
    }

    public Property createProperty(ModelContext context) {
        AttributeProperty property = new AttributeProperty(this.name,
                                                           this.scope,
                                                           this.type);
        property.setSerializationCallback(this.serializationCallback);
        property.setUri(this.uri);
        // hasValue is cleared, so a new property reports no value until one is assigned.
        property.setHasValue(false);

        return property;
    }

}
