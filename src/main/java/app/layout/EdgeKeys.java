/*
 * Keys of the per-edge data providers a layout reads.
 */
package app.layout;

public class EdgeKeys {
   public static final Object SOURCE_GROUP_ID = "EdgeKeys.SOURCE_GROUP_ID";
   public static final Object TARGET_GROUP_ID = "EdgeKeys.TARGET_GROUP_ID";
   public static final Object SOURCE_CONSTRAINT = "EdgeKeys.SOURCE_CONSTRAINT";
   public static final Object TARGET_CONSTRAINT = "EdgeKeys.TARGET_CONSTRAINT";

   private EdgeKeys() {
   }
}
