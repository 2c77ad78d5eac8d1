package app.markup.core;

import app.markup.core.handlers.HandlerContext;
import app.markup.core.model.ValueWriter;

/**
 * Resolves string values for identifiers dynamically.
 */
public interface ValueResolver {

    /**
     * Resolves an id while writing. The overload below resolves one while reading.
     */
    String resolveValue(String id, ValueWriter writer);

    String resolveValue(String id, HandlerContext ctx);

}
