package app.markup.core;

import app.markup.core.handlers.HandlerException;
import app.markup.core.input.ReadOptions;
import app.reflect.Graph;

/**
 * Reads data from XML nodes into the provided graph.
 */
interface ElementReader {

    /**
     * Reads into graph through the loader, with the given options.
     */
    void read(Graph graph, MarkupLoader loader, ReadOptions options)
        throws HandlerException;

}
