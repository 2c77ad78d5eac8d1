/*
 * An item being written, with the id it gets in the document.
 */
package app.markup.core.output;

public class Element {

    private final Object item;
    private final String id;

    public Element(Object item, String id) {
        this.item = item;
        this.id = id;
    }

    public Object getItem() {
        return item;
    }

    public String getId() {
        return id;
    }

}
