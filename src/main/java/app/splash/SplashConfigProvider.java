/*
 * Provides splash configuration: the current holder, an RxJava Observable task built for a given
 * mode, a global enabled check and a show check for each Activity.
 */
package app.splash;

import android.app.Activity;

import io.reactivex.Observable;

public interface SplashConfigProvider {
    SplashInfoHolder getConfig();

    Observable<SplashInfoHolder> createTask(int mode);

    boolean isEnabled();

    boolean canShow(Activity activity);
}
