/*
 * A ConfigRegistry component type.
 */
package app.tables;

public interface aR {
}
