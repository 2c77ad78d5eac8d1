/*
 * One step of a read: the item it concerns (the graph, a key element, a node or an edge).
 */
package app.markup.core.input;

public class ChangeEvent {

    private final Object item;

    public ChangeEvent(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

}
