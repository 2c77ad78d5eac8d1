/*
 * A map from objects to objects by identity, as RouteCache keeps its cells and items.
 */
package app.tables;

import java.util.IdentityHashMap;

class ObjectCache extends IdentityHashMap {
}
