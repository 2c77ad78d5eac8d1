/*
 * What a realizer is built from.
 */
package app.tables;

public interface RealizerData {
}
