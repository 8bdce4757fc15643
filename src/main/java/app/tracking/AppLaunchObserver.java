package app.tracking;

import android.app.Activity;

/** Tells its listeners how the app was launched. */
public interface AppLaunchObserver {

    interface Listener {
        void onWarmLaunch(Activity activity);

        void onColdLaunch(Activity activity);

        void onAppStartReady();

        void onActivityCreated(Activity activity);

        void onError(int code, String type);
    }
}
