/*
 * Keys of the per-edge port candidate providers a layout reads.
 */
package app.layout;

public class PortKeys {
   public static final Object SOURCE_CANDIDATES = "PortKeys.SOURCE_CANDIDATES";
   public static final Object TARGET_CANDIDATES = "PortKeys.TARGET_CANDIDATES";

   private PortKeys() {
   }
}
