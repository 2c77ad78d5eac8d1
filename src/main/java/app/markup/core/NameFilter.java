/*
 * Accepts an element context exactly when MarkupLoader.matchesName reports that its current
 * element matches the name fixed at construction.
 */
package app.markup.core;

import app.markup.core.handlers.ElementContext;

class NameFilter implements ElementPredicate
{
   private final String name;
   private final MarkupLoader loader;

   NameFilter(MarkupLoader loader, String name)
   {
      this.loader = loader;
      this.name = name;
   }

   public boolean matches(ElementContext ctx)
   {
      return MarkupLoader.matchesName(ctx.getElement(), this.name);
   }

}
