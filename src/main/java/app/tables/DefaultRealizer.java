package app.tables;

public class DefaultRealizer extends BaseRealizer {

  public DefaultRealizer(RealizerData n) {
    // Every instance passes true as the second base-constructor argument.
    super(n, true);
  }
}
