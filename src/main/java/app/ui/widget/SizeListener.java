package app.ui.widget;

/**
 * Single-method callback that receives a pair of int dimensions.
 */
public interface SizeListener {
    void onSize(int w, int h);
}
