package app.markup.core;

import app.markup.core.handlers.HandlerException;
import app.markup.core.handlers.NodeText;
import app.markup.core.handlers.ParseListener;
import app.reflect.ReflectObject;

/**
 * Reads data from XML nodes to provided reflection object.
 */
interface ElementReader {

    /**
     * Reads nodeContent into ro. The listener receives events from parsing.
     */
    void read(ReflectObject ro, NodeText nodeContent, ParseListener listener)
        throws HandlerException;

}
