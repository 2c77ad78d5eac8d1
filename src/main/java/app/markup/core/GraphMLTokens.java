/*
 * Holds the element and attribute names of the GraphML format as string constants, so readers and
 * writers spell each name in one place.
 */
package app.markup.core;

/**
 * GraphML constant definitions.
 */
public interface GraphMLTokens {

    String GRAPHML = "graphml";
    String GRAPH = "graph";
    String EDGE = "edge";
    String NODE = "node";
    String PORT = "port";
    String KEY = "key";
    String DATA = "data";
    String DESC = "desc";
    String DEFAULT = "default";
    String ID = "id";
    String SOURCE = "source";
    String TARGET = "target";
    String SOURCE_PORT = "sourceport";
    String TARGET_PORT = "targetport";
    /**
     * DIRECTED and DIRECTED_VALUE hold the same text.
     */
    String DIRECTED = "directed";
    String UNDIRECTED = "undirected";
    String DIRECTED_VALUE = "directed";
    /**
     * In GraphML, the edgedefault attribute takes the directed or undirected value.
     */
    String EDGEDEFAULT = "edgedefault";
    String NAME = "name";
    /**
     * attr.type and attr.name are GraphML key attributes naming a data value's type and name.
     */
    String ATTR_TYPE = "attr.type";
    String ATTR_NAME = "attr.name";
    String ATTR_URI = "attr.uri";
    String FOR = "for";

}
