/*
 * Click callback that returns a boolean result to its caller.
 */
package refresh.callback;

public interface ClickListener {
    boolean onClick();
}
