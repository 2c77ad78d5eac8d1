package app.markup.core;

import app.markup.core.output.Node;
import app.markup.core.output.NodeListener;
import app.markup.core.output.SerializationException;

/**
 * Sends every node to the loader. Any SerializationException goes straight back to the caller.
 */
class ElementForwarder implements NodeListener
{
   private final MarkupLoader loader;

   ElementForwarder(MarkupLoader loader) throws SerializationException
   {
      this.loader = loader;
   }

   public void onNode(Node node) throws SerializationException
   {
      this.loader.processNode(node);
   }

}
