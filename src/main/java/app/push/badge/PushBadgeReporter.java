/*
 * Reports whether applying a badge count succeeded, sending at most one success event and one
 * failure event through the session from AzerothHolder. Both report methods build a "push_badge"
 * event with a sample ratio of 1.0. The event value is the JSON from buildReportJson: device maker
 * and model, home launcher package, badger class name, Android release and, on failure only, the
 * stack trace. The static flags and the cached launcher name are shared by every caller.
 */
package app.push.badge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import logger.EventConfig;
import logger.EventReporter;
import logger.MatrixSession;

import azeroth.AzerothHolder;

import com.velbeno.gifshow.push.badge.Badger;

/**
 * 推送角标上报
 */
public final class PushBadgeReporter {

    /**
     * Shared instance; all the state is held in static fields, so every instance sees the same
     * values.
     */
    public static final PushBadgeReporter instance = new PushBadgeReporter();

    /**
     * Set to false by the first success report, so every later success is ignored.
     */
    public static boolean shouldReportSuccess = true;

    /**
     * 是否应上报角标应用失败事件 每个进程只上报一次
     */
    public static boolean shouldReportFailure = true;

    /**
     * An empty value means the home launcher has not been resolved yet; buildReportJson fills it
     * in.
     */
    public static String launcherPackageName = "";

    public void reportBadgeApplySuccess(@NotNull Context context, @Nullable Badger badger) {
        if (shouldReportSuccess) {
            // The flag is cleared before the event is built and sent, so a report that fails
            // partway is not tried again.
            shouldReportSuccess = false;
            MatrixSession session = AzerothHolder.get().getSession();
            EventReporter.Builder eventBuilder = EventReporter.builder();
            EventConfig.Builder configBuilder = EventConfig.builder();
            configBuilder.setName("push_badge");
            configBuilder.setSampleRatio(1.0f);
            eventBuilder.setConfig(configBuilder.build());
            eventBuilder.setKey("badge_count_apply_success");
            // Passing a null throwable keeps the "exception" field out of the success JSON.
            eventBuilder.setValue(buildReportJson(context, badger, null));
            session.report(eventBuilder.build());
        }
    }

    public void reportBadgeApplyFailure(@NotNull Context context, @Nullable Badger badger, @Nullable Throwable throwable) {
        if (shouldReportFailure) {
            shouldReportFailure = false;
            MatrixSession session = AzerothHolder.get().getSession();
            EventReporter.Builder eventBuilder = EventReporter.builder();
            EventConfig.Builder configBuilder = EventConfig.builder();
            configBuilder.setName("push_badge");
            configBuilder.setSampleRatio(1.0f);
            eventBuilder.setConfig(configBuilder.build());
            eventBuilder.setKey("badge_count_apply_fail");
            eventBuilder.setValue(buildReportJson(context, badger, throwable));
            session.report(eventBuilder.build());
        }
    }

    /**
     * Gathers device and launcher details into a JSON string. throwable may be null, and a null
     * badger produces an empty "Badger" value.
     */
    public String buildReportJson(Context context, Badger badger, Throwable throwable) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MANUFACTURER", Build.MANUFACTURER);
        jsonObject.addProperty("SystemMode", Build.MODEL);

        // The launcher package is resolved once and cached
        if (TextUtils.isEmpty(launcherPackageName)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = null;
            try {
                // Any exception from the package manager is swallowed and leaves the name empty,
                // so resolution is attempted again on the next call.
                resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            } catch (Exception ignored) {
            }
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                launcherPackageName = resolveInfo.activityInfo.packageName;
            }
        }

        jsonObject.addProperty("LauncherName", launcherPackageName);
        // Only the badger's simple class name is sent; a null badger sends "".
        jsonObject.addProperty("Badger", badger != null ? badger.getClass().getSimpleName() : "");
        String release = Build.VERSION.RELEASE;
        // For example, a release of "13" is sent as "Android_13".
        jsonObject.addProperty("RELEASE", "Android_" + release);

        if (throwable != null) {
            // The text from Log.getStackTraceString includes the throwable's message and its chain
            // of causes.
            jsonObject.addProperty("exception", Log.getStackTraceString(throwable));
        }
        return jsonObject.toString();
    }

}
