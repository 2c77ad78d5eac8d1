/*
 * The side of a route descriptor or segment; it holds nothing.
 */
package layout.router.polyline;

class RouteSide {
}
