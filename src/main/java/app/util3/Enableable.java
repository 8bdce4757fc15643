/*
 * Interface with one method, isEnabled, returning a boolean.
 */
package app.util3;

public interface Enableable {
    boolean isEnabled();
}
