/*
 * Feeds an input stream captured at construction into a MarkupLoader's load method when read is
 * called.
 */
package app.markup.core;

import app.markup.core.input.ParseException;
import app.markup.core.input.ReadOptions;
import app.reflect.Graph;

import java.io.InputStream;

class StreamDataLoader implements ElementReader
{
   private final InputStream stream;
   private final MarkupLoader loader;

   StreamDataLoader(MarkupLoader loader, InputStream stream)
       throws ParseException
   {
      this.loader = loader;
      this.stream = stream;
   }

   public void read(Graph graph, MarkupLoader loader, ReadOptions options)
       throws ParseException
   {
      // Uses the loader passed as a parameter, which shadows the stored field; the stream is not
      // closed here.
      loader.load(this.stream, graph, options);
   }

}
