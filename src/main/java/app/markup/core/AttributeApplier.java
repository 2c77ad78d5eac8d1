package app.markup.core;

import app.markup.core.input.Attribute;
import app.markup.core.input.Context;
import app.markup.core.input.ElementHandler;
import app.markup.core.input.ParseException;
import app.reflect.DataAcceptor;

/**
 * Adds an attribute of a fixed type to the context, but only while the current node's name
 * matches. Each matching node gets its own attribute.
 */
class AttributeApplier implements ElementHandler
{
   private final String name;
   private final AttributeType valueType;
   private final DataAcceptor dataAcceptor;
   private final Serializer serializer;

   AttributeApplier(Serializer serializer, String name, AttributeType valueType, DataAcceptor da)
       throws ParseException
   {
      this.serializer = serializer;
      this.name = name;
      this.valueType = valueType;
      this.dataAcceptor = da;
   }

   public void handle(Context ctx) throws ParseException
   {
      if (Serializer.matchesName(ctx.getCurrentNode(), this.name)) {
         Attribute Attribute = Serializer.createAttribute(valueType);
         // The data acceptor is attached before configuring and registering, so the attribute is
         // complete once the context holds it.
         Attribute.setDataAcceptor(this.dataAcceptor);
         Serializer.configureAttribute(ctx, Attribute, true);
         ctx.addAttribute(Attribute);
      }
   }

}
