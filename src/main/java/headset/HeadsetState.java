package headset;

import io.reactivex.disposables.Disposable;

/** Whether a headset is plugged in (null until first known), and the watch that keeps it current. */
public final class HeadsetState {

    public static volatile Disposable subscription;

    public static volatile Boolean pluggedIn;

    private HeadsetState() {
    }
}
