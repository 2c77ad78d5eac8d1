package app.markup.core;

import app.markup.core.handlers.ElementContext;

/**
 * Simple boolean predicate to test for qualifying elements.
 */
public interface ElementPredicate {

    /**
     * Decides whether a callback applies to the element in this context.
     */
    boolean matches(ElementContext context);

}
