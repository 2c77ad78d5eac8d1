/*
 * Creates properties through the loader's static createProperty from the stored name, URI, scope
 * and type. The model context passed in is ignored, so every call gets a property built from the
 * same four values, whatever element or model it serves.
 */
package app.markup.core;

import app.markup.core.model.ModelContext;
import app.markup.core.model.Property;

class UriAttributeFactoryAlt implements PropertyFactory {

    private final String name;
    private final String uri;
    private final Scope scope;
    private final AttributeType type;
    private final MarkupLoader loader;

    UriAttributeFactoryAlt(MarkupLoader loader, String name, String uri,
                           Scope scope, AttributeType type) {
        super();
        this.loader = loader;
        this.name = name;
        this.uri = uri;
        this.scope = scope;
        this.type = type;
    }

    public Property createProperty(ModelContext context) {
        return MarkupLoader.createProperty(this.name, this.uri, this.scope,
                                           this.type);
    }

}
