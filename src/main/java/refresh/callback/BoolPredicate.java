/*
 * Single-method callback that maps one boolean to a boolean result.
 */
package refresh.callback;

public interface BoolPredicate {
    boolean test(boolean value);
}
