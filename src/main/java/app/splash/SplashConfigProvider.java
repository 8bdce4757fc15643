package app.splash;

import android.app.Activity;

import fn3.t_2;

public interface SplashConfigProvider {
    SplashInfoHolder getConfig();

    /**
     * mode is passed as a bare int; this interface sets no range.
     */
    t_2<SplashInfoHolder> createTask(int mode);

    boolean isEnabled();

    boolean canShow(Activity activity);
}
