package photoevent;

/**
 * Tells the photo pages that a sheet over a photo moved: the photo, the window height, the
 * action, and how far the sheet covers the window (0 to 1).
 */
public class PhotoEvent {
    public final Object photo;
    public final int windowHeight;
    public final int action;
    public final int type;
    public final float ratio;

    public PhotoEvent(Object photo, int windowHeight, int action, int type, float ratio) {
        this.photo = photo;
        this.windowHeight = windowHeight;
        this.action = action;
        this.type = type;
        this.ratio = ratio;
    }
}
