package com.kwai.kve;

/** Receives the vision engine's log lines when set through LogUtil.setLogger. */
public interface Logger {
    void d(String tag, String message, Throwable throwable);

    void i(String tag, String message, Throwable throwable);

    void w(String tag, String message, Throwable throwable);

    void e(String tag, String message, Throwable throwable);
}
