/*
 * Values by edge, backed by a hash map; an edge without a value gives null or false.
 */
package app.base;

import java.util.HashMap;

public class EdgeMap implements DataProvider {
   private final HashMap values = new HashMap();

   public Object get(Object edge) {
      return this.values.get(edge);
   }

   public void set(Object edge, Object value) {
      this.values.put(edge, value);
   }

   public boolean getBool(Object edge) {
      return Boolean.TRUE.equals(this.values.get(edge));
   }

   public void setBool(Object edge, boolean value) {
      this.values.put(edge, Boolean.valueOf(value));
   }
}
