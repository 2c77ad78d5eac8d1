/*
 * Builds a property for a given model context on demand.
 */
package app.markup.core;

import app.markup.core.model.ModelContext;
import app.markup.core.model.Property;

interface PropertyFactory {

    Property createProperty(ModelContext context);

}
