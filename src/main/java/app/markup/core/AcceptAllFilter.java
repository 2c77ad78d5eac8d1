/*
 * Accepts every model context it is given, whatever its content, so this filter never excludes
 * anything.
 */
package app.markup.core;

import app.markup.core.model.ModelContext;

class AcceptAllFilter implements Filter {

    private final MarkupLoader loader;

    AcceptAllFilter(MarkupLoader loader) {
        super();
        this.loader = loader;
    }

    public boolean accepts(ModelContext ctx) {
        return true;
    }

}
