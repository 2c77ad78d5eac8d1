/*
 * Holds one value and records whether setValue has been called; the value-taking constructor
 * stores its value without raising the flag, so isSet stays false until setValue.
 */
package app.markup.core;

public class ValueHolder
{
   private Object value;
   private boolean set;


   public ValueHolder()
   {
      super();
   }

   public ValueHolder(Object value)
   {
      super();
      storeValue(value);
   }

   private void storeValue(Object value)
   {
      this.value = value;
   }

   public Object getValue()
   {
      return this.value;
   }

   public boolean isSet()
   {
      return this.set;
   }

   public void setValue(Object value)
   {
      this.storeValue(value);
      if (!this.set) {
         this.set = true;
      }
   }

}
