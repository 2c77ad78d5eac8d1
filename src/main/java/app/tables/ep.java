/*
 * A NodeRealizerRegistry component type.
 */
package app.tables;

public interface ep {
}
