/*
 * A NodeRealizerRegistry component type, named as a class in package b.k.b.
 */
package b.k.b;

public interface n {
}
