/*
 * Options of one read. None are defined.
 */
package app.markup.core.input;

public class ReadOptions {
}
