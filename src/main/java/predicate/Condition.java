/*
 * Single-method interface for a boolean check that takes no arguments.
 */
package predicate;

public interface Condition {
    boolean check();
}
