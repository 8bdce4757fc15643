package timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Counts down totalTime ticks, one every interval milliseconds, on the main thread: onTick gets
 * the ticks left (totalTime first), onFinish comes after the last. Callers start it by sending
 * message 1 to handler while running is set.
 */
public abstract class CountDownTimer {
    public final int totalTime;
    public final long interval;
    public boolean running;
    public boolean cancelled;
    private int mLeft;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                return;
            }
            synchronized (CountDownTimer.this) {
                if (cancelled || !running) {
                    return;
                }
                if (mLeft <= 0) {
                    running = false;
                    onFinish();
                    return;
                }
                onTick(mLeft);
                mLeft--;
                sendMessageDelayed(obtainMessage(1), interval);
            }
        }
    };

    public CountDownTimer(int totalTime, long interval) {
        this.totalTime = totalTime;
        this.interval = interval;
        this.mLeft = totalTime;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public abstract void onTick(int left);

    public abstract void onFinish();
}
