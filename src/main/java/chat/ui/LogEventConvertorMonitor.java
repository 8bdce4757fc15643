/*
 * Logs the outcome of converting one named event of a given type through DebugLogger. startTime is
 * -1 until something assigns the public field, and onSuccess uses a negative value to log a
 * not-started error instead of a success line.
 */
package chat.ui;

import com.kwai.robust.PatchProxy;

import monitor.DebugLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class LogEventConvertorMonitor {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public String type;

    @NotNull
    public String eventName;

    public long startTime;

    /**
     * The marker argument is ignored. If PatchProxy handles the call, the fields are not assigned
     * here.
     */
    public LogEventConvertorMonitor(final String type, final String eventName, final DefaultConstructorMarker marker) {
        if (PatchProxy.applyVoidTwoRefs(type, eventName, this, LogEventConvertorMonitor.class, "1")) {
            return;
        }
        this.type = type;
        this.eventName = eventName;
        // -1 marks "not started". Nothing in this class sets it to a non-negative value.
        this.startTime = -1L;
    }

    public final void onSuccess() {
        if (PatchProxy.applyVoid(this, LogEventConvertorMonitor.class, "3")) {
            return;
        }
        // A negative start time means the conversion was never started
        if (startTime < 0L) {
            DebugLogger.instance.log("LogEventConvertorMonitor type:" + type + " event:" + eventName + " onSuccess error with not start");
            return;
        }
        DebugLogger.instance.log("LogEventConvertorMonitor type:" + type + " event:" + eventName + " onSuccess");
        // After logging success, a further static PatchProxy dispatch runs only when support is
        // reported. Its result is ignored.
        if (PatchProxy.isSupport(LogEventConvertorMonitor.class)) {
            PatchProxy.applyVoid(new Object[]{this, Integer.valueOf(0), null, Integer.valueOf(2), null}, null,
                    LogEventConvertorMonitor.class, "5");
        }
    }

    /**
     * Empty holder with no members. Both constructors do nothing.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
