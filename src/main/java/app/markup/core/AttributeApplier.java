package app.markup.core;

import app.markup.core.handlers.Callback;
import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.NodeHandler;
import app.markup.core.input.ParseException;
import app.reflect.DataAcceptor;

/**
 * Adds a handler of a fixed type to the context, but only while the current node's name
 * matches. Each matching node gets its own handler.
 */
class AttributeApplier implements Callback
{
   private final String name;
   private final AttributeType valueType;
   private final DataAcceptor dataAcceptor;
   private final MarkupLoader loader;

   AttributeApplier(MarkupLoader loader, String name, AttributeType valueType, DataAcceptor da)
       throws ParseException
   {
      this.loader = loader;
      this.name = name;
      this.valueType = valueType;
      this.dataAcceptor = da;
   }

   public void handle(ElementContext ctx) throws ParseException
   {
      if (MarkupLoader.matchesName(ctx.getElement(), this.name)) {
         NodeHandler handler = MarkupLoader.handlerFor(valueType);
         // The data acceptor is attached before configuring and registering, so the handler is
         // complete once the context holds it.
         handler.setDataAcceptor(this.dataAcceptor);
         MarkupLoader.attach(ctx, handler, true);
         ctx.setHandler(handler);
      }
   }

}
