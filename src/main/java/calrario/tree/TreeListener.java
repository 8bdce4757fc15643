/*
 * Base listener with empty callbacks, so subclasses override only what they need.
 */
package calrario.tree;

public abstract class TreeListener {
    public void onPositionChanged(int i) {
    }

    public void onUpdate() {
    }
}
