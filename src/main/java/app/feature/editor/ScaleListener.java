package app.feature.editor;

/**
 * Listener for scale change events.
 */
public interface ScaleListener {

    /**
     * Called when scale changes.
     *
     * @param scale new scale value
     */
    void onScaleChanged(float scale);
}
