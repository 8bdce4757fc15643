/*
 * Static default values for PluginContext hooks. Each method takes the context and bizCode,
 * ignores both and returns a constant: no interception, no redirect URL, no extras, a zero
 * timeout, no source tag and enabled. The activity-result hook does nothing.
 */
package app.download.progress;

import android.content.Intent;
import android.os.Bundle;

/**
 * PluginContext 各方法的默认返回值
 */
public final class DefaultPluginHooks {

    /**
     * 默认返回 false
     */
    public static boolean shouldIntercept(PluginContext ctx, int bizCode) {
        return false;
    }

    /**
     * 默认返回 null
     */
    public static String getRedirectUrl(PluginContext ctx, int bizCode) {
        return null;
    }

    /**
     * 默认不追加额外参数
     */
    public static Bundle getExtras(PluginContext ctx, int bizCode) {
        return null;
    }

    /**
     * 默认返回 0
     */
    public static long getTimeoutMillis(PluginContext ctx, int bizCode) {
        // Callers get 0 here when nothing else sets a timeout; how they treat 0 is up to them.
        return 0L;
    }

    /**
     * 默认返回 null
     */
    public static String getSourceTag(PluginContext ctx, int bizCode) {
        return null;
    }

    /**
     * 默认返回 true
     */
    public static boolean isEnabled(PluginContext ctx, int bizCode) {
        return true;
    }

    /**
     * 默认不做处理
     */
    public static void onActivityResultHook(PluginContext ctx, int bizCode, int resultCode, Intent data) {
    }
}
