package uithread;

import android.os.Handler;
import android.os.Looper;

/** Runs view work on the UI thread: at once when already there, else posted to the main handler. */
public final class UiExecutor {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UiExecutor() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
