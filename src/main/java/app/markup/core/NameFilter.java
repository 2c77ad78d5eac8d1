package app.markup.core;

import app.markup.core.input.Context;

/**
 * Matches nodes by name alone, ignoring type and scope.
 */
class NameFilter implements ElementPredicate
{
   private final String name;
   private final Serializer serializer;

   NameFilter(Serializer serializer, String name)
   {
      this.serializer = serializer;
      this.name = name;
   }

   public boolean matches(Context ctx)
   {
      return Serializer.matchesName(ctx.getCurrentNode(), this.name);
   }

}
