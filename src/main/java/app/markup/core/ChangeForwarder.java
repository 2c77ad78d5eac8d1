package app.markup.core;

import app.markup.core.output.Element;
import app.markup.core.output.ElementListener;
import app.markup.core.output.SerializationException;

/**
 * Sends every element to the serializer. Any SerializationException goes straight back to the
 * caller.
 */
class ChangeForwarder implements ElementListener
{
   private final MarkupLoader serializer;

   ChangeForwarder(MarkupLoader serializer) throws SerializationException
   {
      this.serializer = serializer;
   }

   public void onElement(Element element) throws SerializationException
   {
      this.serializer.processElement(element);
   }

}
