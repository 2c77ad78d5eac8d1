/*
 * Handed to split tasks by the settings; it holds nothing.
 */
package layout.router.polyline;

class RouteFactory {
}
