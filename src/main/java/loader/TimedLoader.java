/*
 * Runs a one-second-interval CountDownTimer that reports ticks and its end to one
 * ProgressListener, and builds the request stream that ActivityLoader subscribes to. startTimer
 * makes and arms a timer only when none is running, by posting message 1 to the timer's handler.
 * cancel clears the timer's flags under the timer's own lock, removes that message and reports
 * onFinish itself. The timer's callbacks read the listener field each time they fire rather than
 * holding a copy.
 */
package loader;

import android.os.Handler;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import timer.CountDownTimer;

import login3.LoginApiProvider;

import app.login2.ApiResult;


import env.AppEnvironment;

import response.ResponseMapper;

public class TimedLoader {
    /**
     * Set only when a new timer is made; while it is null, ticks and finishes are dropped.
     */
    public ProgressListener listener;
    public CountDownTimer timer;

    public interface ProgressListener {
        void onFinish();

        void onProgress(int i);
    }

    public void startTimer(int timeout, @androidx.annotation.NonNull ProgressListener listener2) {
        if (PatchProxy.applyVoidIntObject(TimedLoader.class, "2", this, timeout, listener2)) {
            return;
        }
        CountDownTimer countDownTimer = this.timer;
        // A call while a timer runs does nothing: neither timeout nor listener2 is used and the
        // current countdown keeps going.
        if (countDownTimer == null || !countDownTimer.isRunning()) {
            this.listener = listener2;
            this.timer = new CountDownTimer(timeout, 1000) {

                @Override // timer.CountDownTimer
                public void onTick(int progress) {
                    if (!PatchProxy.applyVoidInt(getClass(), "1", this, progress)) {
                        ProgressListener progressListener = TimedLoader.this.listener;
                        if (progressListener != null) {
                            progressListener.onProgress(progress);
                        }
                    }
                }

                @Override // timer.CountDownTimer
                public void onFinish() {
                    if (!PatchProxy.applyVoid(this, getClass(), "2")) {
                        ProgressListener progressListener = TimedLoader.this.listener;
                        if (progressListener != null) {
                            progressListener.onFinish();
                        }
                    }
                }
            };
            CountDownTimer newTimer = this.timer;
            // Starting happens under the timer's monitor, the same lock cancel takes, so start and
            // cancel cannot interleave on the running and cancelled flags.
            synchronized (newTimer) {
                if (!newTimer.running) {
                    newTimer.cancelled = false;
                    newTimer.running = true;
                    // A zero or negative total time or interval posts nothing: the timer is marked
                    // stopped and onFinish runs before startTimer returns, e.g. timeout 0 reaches
                    // the listener's onFinish at once.
                    if (newTimer.totalTime > 0 && newTimer.interval > 0) {
                        Handler handler = newTimer.handler;
                        // Message 1 is the one cancel removes with removeMessages(1).
                        handler.sendMessage(handler.obtainMessage(1));
                    } else {
                        newTimer.running = false;
                        newTimer.onFinish();
                    }
                }
            }
        }
    }

    public void cancel() {
        if (!PatchProxy.applyVoid(this, TimedLoader.class, "3")) {
            CountDownTimer countDownTimer = this.timer;
            // With no timer, or one already stopped, nothing happens, not even onFinish.
            if (countDownTimer != null && countDownTimer.isRunning()) {
                CountDownTimer runningTimer = this.timer;
                synchronized (runningTimer) {
                    if (!runningTimer.cancelled) {
                        runningTimer.cancelled = true;
                        runningTimer.running = false;
                        runningTimer.handler.removeMessages(1);
                    }
                }
                // Cancelling ends with the same onFinish callback as a natural end, so listeners
                // see one kind of stop.
                ProgressListener progressListener = this.listener;
                if (progressListener != null) {
                    progressListener.onFinish();
                }
            }
        }
    }

    /**
     * Unless a patch returns a result, this sends the SMS-code request for the phone (sms) in the
     * ticket's country and maps the response.
     */
    public Observable<ApiResult> createObservable(GifshowActivity activity, String sms, String ticket, int source) {
        if (PatchProxy.isSupport(TimedLoader.class)) {
            Object result = PatchProxy.applyFourRefs(activity, sms, ticket, source, this, TimedLoader.class, "1");
            // Any value other than the PatchProxyResult class marker is a patch's result and is
            // returned in place of the request.
            if (result != PatchProxyResult.class) {
                return (Observable) result;
            }
        }
        // ticket comes before sms in the request arguments; ActivityLoader passes its key as
        // ticket and its smsTemplateId as sms.
        return LoginApiProvider.getAccountApi().sendSmsCode(AppEnvironment.getServiceId(), ticket, sms, source).map(new ResponseMapper<>());
    }
}
