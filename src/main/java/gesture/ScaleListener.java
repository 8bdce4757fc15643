package gesture;

/**
 * Told how a zoomable view's scale changes: each pinch step (the scale and its focus point), and
 * a reset back to the minimum scale.
 */
public interface ScaleListener {

    void onTransform(float scale, float focusX, float focusY);

    void onReset();
}
