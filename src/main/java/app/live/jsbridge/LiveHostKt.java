/*
 * Static functions that take a LiveStatefulHost as their first argument: setSessionActive and
 * clearSession return with no effect, and getSessionInfo and getSessionCount return null for every
 * host.
 */
package app.live.jsbridge;

import org.jetbrains.annotations.Nullable;

import monitor.MonitorManager;

/**
 * LiveStatefulHost 默认方法的实现
 */
public final class LiveHostKt {
    public static void setSessionActive(LiveStatefulHost $this$sessionActive, boolean flag) {
    }

    public static void clearSession(LiveStatefulHost $this$sessionClear) {
    }

    @Nullable
    public static MonitorManager getSessionInfo(LiveStatefulHost $this$sessionInfo) {
        return null;
    }

    @Nullable
    public static Integer getSessionCount(LiveStatefulHost $this$sessionCount) {
        return null;
    }
}
