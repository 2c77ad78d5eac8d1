/*
 * The context of one write: the graph written and the writer the values go to.
 */
package app.markup.core.model;

import app.reflect.Graph;

public class ModelContext implements ValueWriter {

    private final Graph graph;
    private final MarkupWriter writer;

    public ModelContext(Graph graph, MarkupWriter writer) {
        this.graph = graph;
        this.writer = writer;
    }

    public Graph getGraph() {
        return graph;
    }

    public MarkupWriter getWriter() {
        return writer;
    }

}
