/*
 * Produces node handlers for an attribute type fixed at construction by delegating to
 * MarkupLoader.handlerFor.
 */
package app.markup.core;

import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.NodeHandler;

class DefaultValueTypeFactory implements HandlerFactory
{
   private final AttributeType valueType;
   private final MarkupLoader loader;

   DefaultValueTypeFactory(MarkupLoader loader, AttributeType valueType)
   {
      this.loader = loader;
      this.valueType = valueType;
   }

   /**
    * The element context is ignored, so the handler depends only on valueType.
    */
   public NodeHandler createHandler(ElementContext ctx)
   {
      return MarkupLoader.handlerFor(this.valueType);
   }

}
