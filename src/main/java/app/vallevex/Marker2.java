/*
 * Declares an empty marker interface with no methods.
 */
package app.vallevex;

public interface Marker2 {
}
