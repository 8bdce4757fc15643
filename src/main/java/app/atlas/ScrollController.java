package app.atlas;

public interface ScrollController {
    /**
     * Arguments are x then y, matching AtlasScrollHelper.scrollTo(scrollX, scrollY).
     */
    void scrollTo(int i, int i2);

    void setPosition(int i);

    void stop();
}
