/*
 * Realizer built from RealizerData that always passes true to its superclass constructor.
 */
package app.tables;

public class DefaultRealizer extends BaseRealizer {

  public DefaultRealizer(RealizerData data) {
    super(data, true);
  }
}
