/*
 * Sends an SMS-code request and runs a countdown beside it, so a caller can show progress and
 * avoid repeat sends. load stores weak references to the caller's activity and listeners. It
 * starts a new request through TimedLoader.createObservable only when forced, when the last
 * countdown has finished, or when the key changes, and then asks the timer to start. The finished
 * flag links the two parts: each tick clears it and the timer's onFinish sets it, so a repeat load
 * with the same key during a countdown reuses the running request and timer.
 */
package loader;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.lang.ref.WeakReference;

import errors.DefaultErrorConsumer;
import io.reactivex.functions.Consumer;
import app.login2.ApiResult;

public class ActivityLoader {
    public TimedLoader timedLoader;
    public WeakReference<GifshowActivity> activityRef;
    public WeakReference<TimedLoader.ProgressListener> progressRef;
    public WeakReference<Consumer> observerRef;
    public WeakReference<DefaultErrorConsumer> callbackRef;
    /**
     * Starts true, so the first load always sends a request; the timer listener below sets it
     * false on every tick and true on finish or cancel.
     */
    public boolean finished;
    /**
     * Key of the request last subscribed; it is stored only when the request is actually sent, not
     * on every load.
     */
    public String key;

    public ActivityLoader() {
        if (PatchProxy.applyVoid(this, ActivityLoader.class, "1")) {
            return;
        }
        finished = true;
    }

    public void cancel() {
        if (PatchProxy.applyVoid(this, ActivityLoader.class, "3")) {
            return;
        }
        // Only a running countdown is stopped; TimedLoader.cancel then calls its listener's
        // onFinish, which sets finished back to true.
        if (timedLoader != null && !finished) {
            timedLoader.cancel();
        }
    }

    public void load(GifshowActivity activity, int type, String smsTemplateId, String key, TimedLoader.ProgressListener listener, Consumer<ApiResult> observer, DefaultErrorConsumer callback, boolean force) {
        if (PatchProxy.isSupport2(ActivityLoader.class, "2") && PatchProxy.applyVoid(new Object[]{activity, Integer.valueOf(type), smsTemplateId, key, listener, observer, callback, Boolean.valueOf(force)}, this, ActivityLoader.class, "2")) {
            return;
        }
        // The references are replaced on every call, even when the request is reused, so a
        // countdown already running reports to the newest caller.
        this.activityRef = new WeakReference<>(activity);
        this.progressRef = new WeakReference<>(listener);
        this.observerRef = new WeakReference<>(observer);
        this.callbackRef = new WeakReference<>(callback);
        // Example: a second call with the same key while ticks arrive (finished false, force
        // false) skips this block and keeps the old request and timer; force=true or a new key
        // cancels the countdown and sends again.
        if (force || this.finished || !key.equals(this.key)) {
            cancel();
            if (!PatchProxy.isSupport(ActivityLoader.class) || !PatchProxy.applyVoidFourRefs(activity, key, smsTemplateId, type, this, ActivityLoader.class, "4")) {
                // A new TimedLoader is made before the null checks, so the timer call below has a
                // target even when a reference is already cleared and no request is sent.
                this.timedLoader = new TimedLoader();
                if (this.activityRef.get() != null && this.observerRef.get() != null && this.callbackRef.get() != null) {
                    this.key = key;
                    this.timedLoader.createObservable(this.activityRef.get(), smsTemplateId, key, type).subscribe(this.observerRef.get(), new LoadErrorHandler(this));
                }
            }
        }
        // If the timer is still running, startTimer ignores this listener and keeps the old one;
        // that old listener reads progressRef, refreshed above, so ticks still reach the new
        // caller.
        this.timedLoader.startTimer(KrnHub.getDuration(), new TimedLoader.ProgressListener() {

            @Override // loader.TimedLoader.ProgressListener
            public void onProgress(int progress) {
                if (PatchProxy.applyVoidInt(getClass(), "1", this, progress)) {
                    return;
                }
                ActivityLoader.this.finished = false;
                if (ActivityLoader.this.progressRef.get() != null) {
                    ActivityLoader.this.progressRef.get().onProgress(progress);
                }
            }

            @Override // loader.TimedLoader.ProgressListener
            public void onFinish() {
                if (!PatchProxy.applyVoid(this, getClass(), "2")) {
                    ActivityLoader.this.finished = true;
                    if (ActivityLoader.this.progressRef.get() != null) {
                        ActivityLoader.this.progressRef.get().onFinish();
                    }
                }
            }
        });
        if (this.finished && this.progressRef.get() != null) {
            this.progressRef.get().onFinish();
        }
        PatchProxy.onMethodExit(ActivityLoader.class, "2");
    }
}
