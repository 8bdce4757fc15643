/*
 * Receives dex2oat disable, restore and trigger callbacks for plugins, logs each one when logging
 * is on, and hands most of them to action objects run through runAsync. runAsync wraps the action
 * in SafeAsyncTask, so a thrown error is logged rather than propagated, and it moves work off the
 * main thread only when called on it. A disable result with code 10 instead updates the
 * first-install flags held in PluginInstallListener.Companion, and a restore result with code 10
 * is dropped. The nested beans carry code, message and timing fields under fixed JSON names,
 * toJson2 serialises a switch bean with the shared Gson, and saveStatus forwards a name and
 * payload to the analytics reporter.
 */
package app.plugin.download;

import android.os.Looper;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import app.feed.log.AnalyticsReporter;
import app.gson.GsonRegistry;
import kotlin.Unit;
import dexopt.Dex2OatCallback;
import env.AppEnvironment;
import kotlin.jvm.functions.Function0;
import com.google.gson.annotations.SerializedName;
import logging.AppLinkLog;
import toggle.Dex2OatApi;
import trigger.TriggerApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Dex2OatListener implements Dex2OatCallback {

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * On the main looper the task is queued on AsyncThreadFactory; on any other thread, including
     * one with no looper where Looper.myLooper() is null, it runs inline before this method
     * returns, so callers must not assume the work is asynchronous.
     */
    public final void runAsync(final Function0<Unit> task) {
        if (PatchProxy.applyVoidOneRefs(task, this, Dex2OatListener.class, "4")) return;
        // Wrapping first gives both paths the same catch-and-log behaviour.
        final SafeAsyncTask safeTask = new SafeAsyncTask(task);

        if (Objects.equals(Looper.getMainLooper(), Looper.myLooper())) {
            AsyncThreadFactory.execute(new InvokeRunnable(safeTask));
        } else {
            safeTask.invoke();
        }
    }

    /**
     * Reporter failures are swallowed, so callers get no signal that a report was lost.
     */
    public final void saveStatus(String eventName, String payload) {
        if (PatchProxy.applyVoidTwoRefs(eventName, payload, this, Dex2OatListener.class, "5")) return;
        try {
            AnalyticsReporter.report(eventName, payload);
        } catch (Throwable unused) {
        }
    }

    @NotNull
    public final String toJson2(@NotNull SwitchDex2OatBean switchDex2OatBean) {
        // A non-sentinel PatchProxy result is returned as the JSON string in place of the Gson
        // output.
        Object apply = PatchProxy.applyOneRefs(switchDex2OatBean, this, Dex2OatListener.class, "6");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return GsonRegistry.kwaiGson.toJson(switchDex2OatBean, SwitchDex2OatBean.class);
    }

    @Override // dexopt.Dex2OatCallback
    public void onDisable(@NotNull final String pluginName, @NotNull final Dex2OatApi.Result result) {
        // Each callback returns early when PatchProxy handles it, so neither the log line nor the
        // action runs.
        if (PatchProxy.applyVoidTwoRefs(pluginName, result, this, Dex2OatListener.class, "1")) return;

        // The message is built only when logging is enabled, which keeps the string work off the
        // normal path.
        if (AppEnvironment.isLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("dex2oat disable,");
            sb.append(pluginName);
            sb.append("+");
            sb.append(result.getCode());
            sb.append("+");
            sb.append(result.getMsg());
            AppLinkLog.log(sb.toString());
        }

        // Code 10 flips an existing first-install entry to true and stops there; a plugin not
        // already in the map is not added, and no async action runs.
        if (result.getCode() == 10) {
            PluginInstallListener.Companion companion = PluginInstallListener.Companion;
            if (companion.getFirstInstallFlags().containsKey(pluginName)) {
                companion.getFirstInstallFlags().put(pluginName, Boolean.TRUE);
            }
            return;
        }
        // Every other code is handled asynchronously by DisableDex2oatAction, which receives the
        // result and this listener but not the plugin name.
        runAsync(new DisableDex2oatAction(result, this));
    }

    @Override // dexopt.Dex2OatCallback
    public void onRestore(@NotNull final String pluginName, @NotNull final Dex2OatApi.Result result) {
        if (PatchProxy.applyVoidTwoRefs(pluginName, result, this, Dex2OatListener.class, "2")) return;

        if (AppEnvironment.isLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("dex2oat disable, ");
            sb.append(pluginName);
            sb.append('+');
            sb.append(result.getCode());
            sb.append('+');
            sb.append(result.getMsg());
            AppLinkLog.log(sb.toString());
        }

        // Code 10 ends restore handling with nothing done beyond the optional log line.
        if (result.getCode() == 10) {
            return;
        }

        // RestoreDex2oatAction likewise receives only the result and this listener.
        runAsync(new RestoreDex2oatAction(result, this));
    }

    @Override // dexopt.Dex2OatCallback
    public void onTrigger(@NotNull final String pluginName, @NotNull final TriggerApi.TriggerResult triggerResult, final long spentMs) {
        if (PatchProxy.applyVoidObjectObjectLong(Dex2OatListener.class, "3", this, pluginName, triggerResult, spentMs)) return;

        if (AppEnvironment.isLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(pluginName);
            sb.append(" dex2oat trigger, ");
            sb.append(triggerResult.getCode());
            sb.append('+');
            sb.append(triggerResult.getMsg());
            sb.append('+');
            sb.append(spentMs);
            sb.append("ms");
            AppLinkLog.log(sb.toString());
        }

        // Trigger has no code filter: every result, failures included, is passed on with its
        // elapsed time spentMs, which is logged as milliseconds.
        runAsync(new TriggerDex2OatAction(pluginName, triggerResult, spentMs, this));
    }

    /**
     * Value type whose code, type and msg are serialised under those same JSON names; equality and
     * hashing cover all three fields.
     */
    public static final class SwitchDex2OatBean {

        @NotNull
        public static final Companion Companion = new Companion();

        @SerializedName("code")
        public final int code;

        @SerializedName("type")
        @NotNull
        public final String type;

        @SerializedName("msg")
        @NotNull
        public final String msg;

        /**
         * Constructor arguments map directly: statusCode to code, switchType to type, message to
         * msg.
         */
        public SwitchDex2OatBean(int statusCode, @NotNull String switchType, @NotNull String message) {
            this.code = statusCode;
            this.type = switchType;
            this.msg = message;
        }

        public static final class Companion {}

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, SwitchDex2OatBean.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("SwitchDex2OatBean(code=");
            sb.append(this.code);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", msg=");
            sb.append(this.msg);
            sb.append(')');
            return sb.toString();
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, SwitchDex2OatBean.class, "4");
            // Fields are combined with the usual 31 multiplier: code 3 with a type hash of 5 and a
            // msg hash of 7 gives (3*31+5)*31+7 = 3045.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((this.code * 31) + this.type.hashCode()) * 31) + this.msg.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            Object apply = PatchProxy.applyOneRefs(other, this, SwitchDex2OatBean.class, "5");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            // Identity and type checks run before the field comparison, so any non-bean, null
            // included, is unequal.
            if (this == other) {
                return true;
            }
            if (!(other instanceof SwitchDex2OatBean)) {
                return false;
            }
            SwitchDex2OatBean switchDex2OatBean = (SwitchDex2OatBean) other;
            if (this.code != switchDex2OatBean.code) {
                return false;
            }
            if (!Objects.equals(this.type, switchDex2OatBean.type)) {
                return false;
            }
            return Objects.equals(this.msg, switchDex2OatBean.msg);
        }
    }

    /**
     * Carries a trigger outcome: the result code, the feature name, the elapsed milliseconds under
     * the JSON key spent, and the message.
     */
    public static final class TriggerDex2OatBean {

        @SerializedName("code")
        public final int code;

        @SerializedName("featureName")
        @NotNull
        public final String featureName;

        @SerializedName("spent")
        public final long spent;

        @SerializedName("msg")
        @NotNull
        public final String msg;

        public TriggerDex2OatBean(int code, @NotNull String triggeredFeature, long spentMillis, @NotNull String message) {
            this.code = code;
            this.featureName = triggeredFeature;
            this.spent = spentMillis;
            this.msg = message;
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, TriggerDex2OatBean.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("TriggerDex2OatBean(code=");
            sb.append(this.code);
            sb.append(", featureName=");
            sb.append(this.featureName);
            sb.append(", spent=");
            sb.append(this.spent);
            sb.append(", msg=");
            sb.append(this.msg);
            sb.append(')');
            return sb.toString();
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, TriggerDex2OatBean.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // The long spent is folded into an int by XOR of its high and low halves: spent
            // 4294967301 (2^32+5) gives 4294967301 ^ 1 = 4294967300, whose int cast is 4.
            int result = ((this.code * 31) + this.featureName.hashCode()) * 31;
            long spent = this.spent;
            return ((result + (int) (spent ^ (spent >>> 32))) * 31) + this.msg.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            Object apply = PatchProxy.applyOneRefs(other, this, TriggerDex2OatBean.class, "5");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof TriggerDex2OatBean)) {
                return false;
            }
            TriggerDex2OatBean triggerDex2OatBean = (TriggerDex2OatBean) other;
            if (this.code != triggerDex2OatBean.code) {
                return false;
            }
            if (!Objects.equals(this.featureName, triggerDex2OatBean.featureName)) {
                return false;
            }
            // spent is compared as a full long, so two durations that fold to the same hash value
            // still compare unequal.
            if (this.spent != triggerDex2OatBean.spent) {
                return false;
            }
            return Objects.equals(this.msg, triggerDex2OatBean.msg);
        }
    }
}
