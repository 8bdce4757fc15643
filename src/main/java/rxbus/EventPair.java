/*
 * Holds two values in final fields that are set once at construction.
 */
package rxbus;

/** Two values kept together. */
public class EventPair<A, B> {
    public final A first;
    public final B second;

    public EventPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
