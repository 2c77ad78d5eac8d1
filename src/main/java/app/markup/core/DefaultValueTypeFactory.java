package app.markup.core;

import app.markup.core.input.Attribute;
import app.markup.core.input.Context;

/**
 * Every handler uses the type fixed at construction. The context argument is ignored.
 */
class DefaultValueTypeFactory implements HandlerFactory
{
   private final AttributeType valueType;
   private final Serializer serializer;

   DefaultValueTypeFactory(Serializer serializer, AttributeType valueType)
   {
      this.serializer = serializer;
      this.valueType = valueType;
   }

   public Attribute createHandler(Context ctx)
   {
      return Serializer.createAttribute(this.valueType);
   }

}
