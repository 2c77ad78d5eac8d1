/*
 * What a GraphML key is for: nodes, edges or all items. The name is the key's "for" token.
 */
package app.markup.core;

public final class Scope {

    public static final Scope NODE = new Scope("node");
    public static final Scope EDGE = new Scope("edge");
    public static final Scope ALL = new Scope("all");

    private final String name;

    private Scope(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return this.name;
    }

}
