/*
 * Empty class with no members; it holds no state and defines no behavior.
 */
package app.perf.provider;

public class PlaceholderMarker {
}
