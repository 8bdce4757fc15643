package event;

/**
 * Posted on the RxBus when the user takes a screenshot.
 */
public class ScreenShotEvent {
    public final String path;

    public ScreenShotEvent(String path) {
        this.path = path;
    }
}
