/*
 * Maps classes to values of that class, checking each value's type on put and returning stored
 * values, not new objects, from instantiate.
 */
package app.markup.core;

import app.tables.ConstantPool;

import java.util.HashMap;
import java.util.Map;

public final class TypedValueMap implements ClassResolver
{
   private final Map map;
   private static final long hashSeed = ConstantPool.join(8326859898471014715L,
         5856562834047979522L, null).advance(186582959874765L);


   public TypedValueMap()
   {
      this(new HashMap());
   }

   /**
    * The given map is stored as is, so later changes made through it show up here; null is
    * rejected.
    */
   public TypedValueMap(Map map)
   {
      long tmp_ = TypedValueMap.hashSeed ^ 0x7f616826d00L;
      if (map == null) {
         throw new IllegalArgumentException("map must not be null");
      }
      this.map = map;
   }

   public void put(Class clazz, Object value)
   {
      long tmp_ = TypedValueMap.hashSeed ^ 0x64c3f6922c60L;
      // A null value is stored for any class, so instantiate then returns null while containsType
      // still reports true.
      if (value == null) {
         this.map.put(clazz, null);
      } else if (clazz.isInstance(value)) {
         this.map.put(clazz, value);
      } else {
         throw new IllegalArgumentException("Value not of type!");
      }
   }

   public Object instantiate(Class clazz)
   {
      return this.map.get(clazz);
   }

   public boolean containsType(Class clazz)
   {
      return this.map.containsKey(clazz);
   }

   public void remove(Class type)
   {
      this.map.remove(type);
   }

}
