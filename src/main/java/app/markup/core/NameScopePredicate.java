/*
 * Matches an element context whose element has the given name and scope, using the loader's static
 * matchesName and matchesScope; the scope test runs only when the name matches.
 */
package app.markup.core;

import app.markup.core.handlers.ElementContext;

class NameScopePredicate implements ElementPredicate {

    private final String name;
    private final Scope scope;
    private final MarkupLoader loader;

    NameScopePredicate(MarkupLoader loader, String name, Scope scope) {
        super();
        this.loader = loader;
        this.name = name;
        this.scope = scope;
    }

    public boolean matches(ElementContext context) {
        return MarkupLoader.matchesName(context.getElement(), this.name)
            && MarkupLoader.matchesScope(context.getElement(), this.scope);
    }

}
