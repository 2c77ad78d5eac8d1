/*
 * ConfigRegistry component type: the bend handler.
 */
package app.tables;

public interface BendHandler {
}
