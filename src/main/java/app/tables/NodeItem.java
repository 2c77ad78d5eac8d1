/*
 * A node as an item painters draw.
 */
package app.tables;

public interface NodeItem {
}
