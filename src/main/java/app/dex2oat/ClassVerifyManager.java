/*
 * Decides whether class verification should be turned off on this device and starts at most one
 * background attempt per process. init acts on the dvaDisableClassVerify switch right away when it
 * is true. It also registers a ClassVerifySwitchListener, so a later change to true calls
 * disableClassVerify again. disableClassVerify stops early when the disable_class_verify feature
 * toggle is enabled or the device is in a fixed model blacklist. After those checks, the static
 * started flag lets only the first caller submit a ClassVerifyDisableTask. Event holds the code
 * and message that the task reports on failure.
 */
package app.dex2oat;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.kwai.async.AsyncThreadFactory;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log.AppLinkLog;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import service.ServiceLocator;
import app.tracking.FeatureToggle;

public final class ClassVerifyManager {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final AtomicBoolean started = new AtomicBoolean(false);


    public final void init() {
        if (PatchProxy.applyVoid(this, ClassVerifyManager.class, "2")) {
            return;
        }
        // The fallback is false, so a missing switch value leaves verification untouched at
        // startup.
        if (SwitchConfigManager.getInstance().getBooleanValue("dvaDisableClassVerify", false)) {
            disableClassVerify();
        }
        // The listener is added after the initial read, so a later flip to true goes through the
        // same checks in disableClassVerify.
        SwitchConfigManager.getInstance().addListener("dvaDisableClassVerify", new ClassVerifySwitchListener(this));
    }

    public final void disableClassVerify() {
        if (PatchProxy.applyVoid(this, ClassVerifyManager.class, "3")) {
            return;
        }
        FeatureToggle tracking = (FeatureToggle) ServiceLocator.get(-1343064608);
        // This return comes before the started flag is touched, so a later call can still submit
        // the task once the toggle is off.
        if (tracking.isEnabled("disable_class_verify")) {
            AppLinkLog.info("class verify: global open.");
            return;
        }

        // devices on which class verify is never disabled
        Object patched = PatchProxy.apply(this, ClassVerifyManager.class, "4");
        boolean blackListContains;
        if (patched != PatchProxyResult.class) {
            blackListContains = (Boolean) patched;
        } else {
            // Builds the blacklist key as MANUFACTURER(MODEL) in upper case. For example,
            // manufacturer Huawei and model med-al00 become HUAWEI(MED-AL00), which matches the
            // first entry.
            String deviceString = (Build.MANUFACTURER + '(' + Build.MODEL + ')').toUpperCase();
            Intrinsics.checkNotNullExpressionValue(deviceString, "toUpperCase(...)");
            String[] arrayOf = {"HUAWEI(MED-AL00)", "HUAWEI(MOA-AL00)", "HUAWEI(MED-AL20)"};
            blackListContains = ArraysKt.contains(arrayOf, deviceString);
        }
        if (blackListContains) {
            AppLinkLog.info("class verify: in blacklist.");
            return;
        }

        // compareAndSet makes the check and the set a single atomic step. Calls from init and from
        // the switch listener therefore cannot both submit a task.
        if (!started.compareAndSet(false, true)) {
            return;
        }

        AsyncThreadFactory.execute(new ClassVerifyDisableTask(this));
    }


    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Failure record serialized by Gson under the keys code and msg. Two events are equal only
     * when both fields match.
     */
    public static final class Event {

        @SerializedName("code")
        public final int code;

        @SerializedName("msg")
        @NotNull
        public final String msg;

        public Event( int code, @NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.code = code;
            this.msg = msg;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            Object patchResult = PatchProxy.applyOneRefs(other, this, Event.class, "5");
            if (patchResult != PatchProxyResult.class) {
                return ((Boolean) patchResult).booleanValue();
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof Event)) {
                return false;
            }
            Event event = (Event) other;
            if (this.code != event.code) {
                return false;
            }
            if (!Intrinsics.areEqual(this.msg, event.msg)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            Object patchResult = PatchProxy.apply(this, Event.class, "4");
            if (patchResult != PatchProxyResult.class) {
                return ((Number) patchResult).intValue();
            }
            // Combines the fields as code times 31 plus the message hash, which agrees with equals
            // because it uses the same two fields.
            return (this.code * 31) + this.msg.hashCode();
        }

        @Override
        @NotNull
        public final String toString() {
            Object patchResult = PatchProxy.apply(this, Event.class, "3");
            if (patchResult != PatchProxyResult.class) {
                return (String) patchResult;
            }
            int eventCode = this.code;
            String eventMsg = this.msg;
            return "Event(code=" + eventCode + ", msg=" + eventMsg + ")";
        }
    }
}
