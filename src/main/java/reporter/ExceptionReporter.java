package reporter;

import android.util.Log;

/** Where caught exceptions that should not stop the app are reported: to the error log. */
public final class ExceptionReporter {
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    private final Handler handler = error -> Log.e("ExceptionReporter", String.valueOf(error.getMessage()), error);

    private ExceptionReporter() {
    }

    public Handler getHandler() {
        return handler;
    }

    public interface Handler {
        void onException(Throwable error);
    }
}
