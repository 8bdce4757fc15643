/*
 * Controls a splash screen. Callers register SplashCallback hooks, set a source string and
 * SplashInitParams, attach an Activity, and query state flags such as cold or hot start, running,
 * loading, paused and ad showing. Splash data is published through an RxJava BehaviorSubject of
 * SplashInfoHolder, which replays its latest item to each new subscriber.
 */
package app.splash;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public interface SplashController {

    void addCallback(SplashCallback callback);

    void dismiss();

    void setSource(String from);

    void setInitParams(SplashInitParams pararms);

    void reset();

    void finish();

    boolean isColdStart();

    boolean isHotStart();

    int getFromType();

    boolean isFinished();

    int getLoadMode();

    int getDuration();

    int getCount();

    boolean isAdShowing();

    boolean isVisible();

    boolean isPaused();

    void onResume();

    boolean isDestroyed();

    io.reactivex.subjects.BehaviorSubject<SplashInfoHolder> getObservable();

    void attach(Activity activity);

    SplashInfoHolder getInitParams();

    boolean isRunning();

    boolean isLoading();

    int getState();

    int getRetryCount();

    /**
     * Mutable set of start-up flags plus an integer mode; the no-argument constructor leaves every
     * flag false and mode at 0.
     */
    class SplashInitParams {
        public boolean mFromPush;
        public boolean mFromLaHuo;
        public boolean mFromClearTaskStart;
        public boolean mResumeHotStart;
        public boolean mForward2Camera;
        public int mode;

        public SplashInitParams() {
        }

        @Override
        public String toString() {
            // PatchProxy may supply the string, and any reply other than the PatchProxyResult
            // class sentinel is returned unchanged.
            Object result = PatchProxy.apply(this, SplashInitParams.class, "1");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            // The text lists the five boolean flags only; mode is not included.
            return "SplashInitParams{mFromPush=" + this.mFromPush + "mFromLaHuo=" + mFromLaHuo + ", mFromClearTaskStart=" + mFromClearTaskStart + ", mResumeHotStart=" + mResumeHotStart + ", mForward2Camera=" + mForward2Camera + '}';
        }
    }

    interface SplashCallback {
        void run();
    }
}
