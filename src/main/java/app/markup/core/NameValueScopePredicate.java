/*
 * Matches an element only when its name, value type and scope all agree with the stored ones,
 * tested in that order through the loader's static helpers. The && chain stops at the first failed
 * test, so later checks are skipped.
 */
package app.markup.core;

import app.markup.core.handlers.ElementContext;

class NameValueScopePredicate implements ElementPredicate {

    private final String name;
    private final AttributeType valueType;
    private final Scope scope;
    private final MarkupLoader loader;

    NameValueScopePredicate(MarkupLoader loader, String name,
                            AttributeType valueType, Scope scope) {
        super();
        this.loader = loader;
        this.name = name;
        this.valueType = valueType;
        this.scope = scope;
    }

    public boolean matches(ElementContext context) {
        return MarkupLoader.matchesName(context.getElement(), this.name)
            && MarkupLoader.matchesType(context.getElement(),
                                        this.valueType)
            && MarkupLoader.matchesScope(context.getElement(), this.scope);
    }

}
