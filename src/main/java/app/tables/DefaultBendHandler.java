/*
 * The bend handler every ConfigRegistry configuration starts with.
 */
package app.tables;

public class DefaultBendHandler implements BendHandler {
}
