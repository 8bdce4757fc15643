/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package app.util3;

public interface Marker2 {
}
