/*
 * Writes a complex value as markup.
 */
package app.markup.core.model;

public interface SerializationCallback {

    void serialize(ValueWriter writer, Object value);

}
