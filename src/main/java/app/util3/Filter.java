/*
 * A predicate over T: accept returns true to keep an object.
 */
package app.util3;

public interface Filter<T> {
    boolean accept(T object);
}
