/*
 * Generic factory contract in which create builds a T from a variable argument list.
 */
package app.feed.monitor;

public interface Factory2<T> {
    T create(Object... args);
}
