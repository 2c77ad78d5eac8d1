package app.markup.core;

import app.markup.core.output.Node;
import app.markup.core.output.NodeListener;
import app.markup.core.output.SerializationException;

/**
 * Sends every node to the serializer. Any SerializationException goes straight back to the caller.
 */
class ElementForwarder implements NodeListener
{
   private final MarkupLoader serializer;

   ElementForwarder(MarkupLoader serializer) throws SerializationException
   {
      this.serializer = serializer;
   }

   public void onNode(Node node) throws SerializationException
   {
      this.serializer.processNode(node);
   }

}
