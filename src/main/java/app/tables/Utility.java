/*
 * Has no members, and its private constructor prevents instantiation.
 */
package app.tables;

public final class Utility {
  private Utility() {
  }
}
