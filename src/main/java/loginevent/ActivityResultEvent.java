package loginevent;

import android.content.Intent;

/** The result a page sent back to the login page. */
public class ActivityResultEvent {
    public final int resultCode;
    public final Intent data;

    public ActivityResultEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
