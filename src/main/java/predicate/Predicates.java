/*
 * test ignores its argument, never calls check and always returns false.
 */
package predicate;

public final class Predicates {
    public static boolean test(Condition condition) {
        return false;
    }
}
