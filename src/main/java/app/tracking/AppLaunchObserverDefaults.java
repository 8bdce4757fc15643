package app.tracking;

/** What an AppLaunchObserver.Listener does for the calls it does not take itself: nothing. */
public final class AppLaunchObserverDefaults {

    private AppLaunchObserverDefaults() {
    }

    public static void onAppStartReady(AppLaunchObserver.Listener listener) {
    }

    public static void onError(AppLaunchObserver.Listener listener, int code, String type) {
    }
}
