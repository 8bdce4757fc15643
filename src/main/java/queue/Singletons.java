/*
 * Exposes one shared instance of a class with no other members.
 */
package queue;

public final class Singletons {
    public static final Singletons instance = new Singletons();
}
