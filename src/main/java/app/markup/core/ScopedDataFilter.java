/*
 * Accepts an element context only when the session graph's provider under a fixed key accepts data
 * and the element matches a fixed name, attribute type and scope.
 */
package app.markup.core;

import app.markup.core.handlers.ElementContext;
import app.reflect.DataAcceptor;

class ScopedDataFilter implements ElementPredicate
{
   private final Object dataProviderKey;
   private final String name;
   private final AttributeType valueType;
   private final Scope scope;
   private final MarkupLoader loader;

   ScopedDataFilter(MarkupLoader loader, Object providerKey, String name,
                    AttributeType valueType, Scope scope)
   {
      this.loader = loader;
      this.dataProviderKey = providerKey;
      this.name = name;
      this.valueType = valueType;
      this.scope = scope;
   }

   public boolean matches(ElementContext ctx)
   {
      // The && chain short-circuits left to right: a missing provider fails instanceof, so the
      // name, type and scope checks then never run.
      return (ctx.getSession().getGraph().getDataProvider(this.dataProviderKey) instanceof DataAcceptor) &&
             MarkupLoader.matchesName(ctx.getElement(), this.name) &&
             MarkupLoader.matchesType(ctx.getElement(), this.valueType) &&
             MarkupLoader.matchesScope(ctx.getElement(), this.scope);
   }

}
