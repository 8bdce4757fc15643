/*
 * Adds write operations to ActionChangeImpl. Each one posts a single native call to the
 * HandlerHolder handler and returns at once, so the write happens later on that handler's thread.
 * Every task reads the native handle when it runs, so a task that runs after destroy's task passes
 * 0.
 */
package app.actionchange;

import com.kwai.performance.stability.action.change.KSActionChangeJNI;

import app.monitor.HandlerHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ActionChangeMutableImpl extends ActionChangeImpl implements ActionChangeMutableApi {
    public ActionChangeMutableImpl(@NotNull ActionChangeManager.Config config) {
        super(config);
        Intrinsics.checkParameterIsNotNull(config, "config");
    }

    @Override
    public void removeAllTimelineEvents() {
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                KSActionChangeJNI.INSTANCE.nativeRemoveAllTimelineEvents(getNativePtr());
            }
        });
    }

    @Override
    public void updateSwitchConfig(@NotNull String switchConfig, @NotNull String localCheckListSwitchConfig) {
        Intrinsics.checkParameterIsNotNull(switchConfig, "switchConfig");
        Intrinsics.checkParameterIsNotNull(localCheckListSwitchConfig, "localCheckListSwitchConfig");
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The new values reach only the native side; the config field keeps the values it
                // had at construction.
                KSActionChangeJNI.INSTANCE.nativeUpdateSwitchConfig(getNativePtr(), switchConfig, localCheckListSwitchConfig);
            }
        });
    }

    @Override
    public void setTimelineEvent(@NotNull String category, @NotNull String action, @NotNull String value) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The timestamp is taken on the calling thread before posting, so the event keeps the time
        // of the call, not the time the handler runs it.
        long timestamp = System.currentTimeMillis();
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                KSActionChangeJNI.INSTANCE.nativeSetTimelineEvent(getNativePtr(), category, action, value, "", timestamp);
            }
        });
    }
}
