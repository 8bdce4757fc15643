package measure;

/** Gets a measured view's width and height in pixels. */
public interface OnHeaderMeasureListener {
    void onMeasure(int width, int height);
}
