package app.markup.core;

import app.markup.core.model.ModelContext;

/**
 * Filters qualifying model elements.
 */
interface Filter {

    /**
     * Returns true for model contexts that this filter lets through.
     */
    boolean accepts(ModelContext context);

}
