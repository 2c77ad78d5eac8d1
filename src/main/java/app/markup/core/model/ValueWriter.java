/*
 * Gives the writer that a property writes its value to.
 */
package app.markup.core.model;

public interface ValueWriter {

    MarkupWriter getWriter();

}
