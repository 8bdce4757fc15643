/*
 * Derives launch details for an activity. getPushId reads a message id extra from the activity's
 * intent. getLaunchSource classifies how the app was opened into a LaunchSource of a numeric code
 * plus a detail string, checking conditions in a fixed order so the first match wins. isSameApp
 * compares a package name against this application's own. Each method first lets PatchProxy supply
 * a result and returns it when the call does not yield PatchProxyResult.class.
 */
package app.tracking;

import logging.AccountLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwai.android.common.bean.Channel;
import com.kwai.android.dispatcher.KwaiPush;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.LaunchSource;

import frameworklog.FrameworkLogger;

import shortlink.ShortLinkHosts;

import util.IntentUtils;
import util.StringUtils;

public final class LaunchHelper {
    /**
     * Returns null when the activity has no intent, the extra is missing, or reading it throws;
     * the error is logged, not rethrown.
     */
    public static String getPushId(Activity activity) {
        Object obj = PatchProxy.applyOneRefs(activity, null, LaunchHelper.class, "2");
        if (obj != PatchProxyResult.class) {
            return (String) obj;
        }
        String id = null;
        Intent intent = activity.getIntent();
        if (intent != null) {
            try {
                id = IntentUtils.getStringExtra(intent, "message_id");
            } catch (Exception e) {
                FrameworkLogger.getInstance().error("LaunchHelper", "Get push id error", e);
            }
        }
        return id;
    }

    public static LaunchSource getLaunchSource(Intent intent, Activity activity) {
        Object response = PatchProxy.applyTwoRefs(intent, activity, null, LaunchHelper.class, "3");
        if (response != PatchProxyResult.class) {
            return (LaunchSource) response;
        }
        // Order of checks: null intent gives 0; a push channel gives 6; the launcher category
        // gives 1; in any other case, a different calling app gives 5, a matching scheme or action
        // gives 4, a short-link host gives 8, and 7 is the fallback.
        if (intent == null) {
            return new LaunchSource(0, "Intent is null.");
        }
        // The push channel is checked before the launcher category, so a push launch is reported
        // as 6 even from the launcher.
        Channel channel = KwaiPush.getPushChannel(activity);
        if (channel != null) {
            return new LaunchSource(6, channel.name().toLowerCase());
        }
        String launchUri;
        try {
            // Prefers the data URI and otherwise serializes the whole intent; if either throws,
            // the error is logged and an empty string is used.
            if (intent.getData() != null) {
                launchUri = intent.getData().toString();
            } else {
                launchUri = intent.toUri(0);
            }
        } catch (Exception e) {
            AccountLogger.logError("LaunchHelper_getLaunchSource", e.toString());
            launchUri = "";
        }
        // Missing categories count as a non-launcher launch.
        if (intent.getCategories() == null || !intent.getCategories().contains("android.intent.category.LAUNCHER")) {
            String callingPackage = activity.getCallingPackage();
            // A launch from this same package is not counted as coming from an external app and
            // falls through to the later checks.
            if (!StringUtils.isEmpty(callingPackage) && !isSameApp(activity, callingPackage)) {
                return new LaunchSource(5, callingPackage);
            }
            String scheme = null;
            if (intent.getData() != null) {
                scheme = intent.getData().getScheme();
            }
            // Either of the two listed URI schemes, or a SEND or VIEW action, gives code 4 with
            // the launch URI.
            if ("kwai".equals(scheme) || "ks".equals(scheme) || "android.intent.action.SEND".equals(intent.getAction()) || "android.intent.action.VIEW".equals(intent.getAction())) {
                return new LaunchSource(4, launchUri);
            }
            Uri data = intent.getData();
            if (data != null) {
                String host = data.getHost();
                Object isShortLink = PatchProxy.applyOneRefs(host, null, ShortLinkHosts.class, "1");
                // The short-link test can be intercepted; otherwise the host must equal the
                // literal given here.
                if (isShortLink != PatchProxyResult.class ? ((Boolean) isShortLink).booleanValue() : StringUtils.isEqual("link.example", host)) {
                    return new LaunchSource(8, "http://" + host + "/" + data.getLastPathSegment());
                }
            }
            // Fallback code 7 carries the activity's flattened component name.
            return new LaunchSource(7, activity.getComponentName().flattenToString());
        }
        return new LaunchSource(1, launchUri);
    }

    /**
     * Compares packageName with the application context's package name using case-sensitive
     * equals.
     */
    public static boolean isSameApp(Context context, String packageName) {
        Object obj = PatchProxy.applyTwoRefs(context, packageName, null, LaunchHelper.class, "4");
        if (obj != PatchProxyResult.class) {
            return ((Boolean) obj).booleanValue();
        }
        return context.getApplicationContext().getPackageName().equals(packageName);
    }
}
