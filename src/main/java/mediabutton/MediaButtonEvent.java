package mediabutton;

import android.view.KeyEvent;

/** A headset or media-button key press, posted on RxBus. */
public final class MediaButtonEvent {
    public final KeyEvent keyEvent;

    public MediaButtonEvent(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }
}
