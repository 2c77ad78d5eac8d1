/*
 * The context of one read: the graph read into and the element listeners.
 */
package app.markup.core.handlers;

import app.reflect.Graph;

public class HandlerContext {

    private final Graph graph;
    private final ElementEvents events = new ElementEvents();

    public HandlerContext(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    public ElementEvents getEvents() {
        return events;
    }

}
