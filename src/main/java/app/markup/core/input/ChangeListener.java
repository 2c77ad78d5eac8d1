/*
 * A source of graph events that graph listeners are added to.
 */
package app.markup.core.input;

public interface ChangeListener {

    void addListener(GraphListener l);

    void removeListener(GraphListener l);

}
