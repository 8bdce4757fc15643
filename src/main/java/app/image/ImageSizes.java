package app.image;

/** Sizes images are requested at, in pixels on the longer side. */
public enum ImageSizes {
    THUMBNAIL(240),
    MIDDLE(480);

    public final int size;

    ImageSizes(int size) {
        this.size = size;
    }
}
