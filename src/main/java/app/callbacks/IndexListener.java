/*
 * Callback interface whose single method receives an int index when invoked.
 */
package app.callbacks;

public interface IndexListener {
    void onIndexChanged(int index);
}
