package kds.network;

/** The developer window that shows the optimizer's pre-request log. */
public interface DebugWindow {
    String getDebugConfig();

    boolean isDebugWindowVisible();

    boolean isLongToast();

    boolean isLogEnabled();

    void addInfoLog(String message);

    void addErrorLog(String message);

    void clearLogs();

    String getDebugText();

    void showToast(String message);
}
