/*
 * Thrown when a graph cannot be written.
 */
package app.markup.core.output;

public class SerializationException extends Exception {
}
