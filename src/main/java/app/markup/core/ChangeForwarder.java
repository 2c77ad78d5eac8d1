package app.markup.core;

import app.markup.core.output.Element;
import app.markup.core.output.ElementListener;
import app.markup.core.output.SerializationException;

/**
 * Sends every element to the loader. Any SerializationException goes straight back to the
 * caller.
 */
class ChangeForwarder implements ElementListener
{
   private final MarkupLoader loader;

   ChangeForwarder(MarkupLoader loader) throws SerializationException
   {
      this.loader = loader;
   }

   public void onElement(Element element) throws SerializationException
   {
      this.loader.processElement(element);
   }

}
