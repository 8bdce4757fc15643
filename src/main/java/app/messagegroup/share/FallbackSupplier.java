/*
 * RxJava Function that ignores its input and returns a plugin-loading source, tied to an Activity
 * when one can be found.
 */
package app.messagegroup.share;

import android.app.Activity;
import android.content.Context;

import com.kwai.framework.activitycontext.ActivityContext;

import routerequest.RubasPageRequest;
import im.plugin.IMPluginManager;

public final class FallbackSupplier implements io.reactivex.functions.Function {
    public final MessagePluginImpl plugin;
    public final RubasPageRequest request;

    public FallbackSupplier(MessagePluginImpl plugin, RubasPageRequest request) {
        this.plugin = plugin;
        this.request = request;
    }

    @Override
    public final Object apply(Object obj) {
        // Prefer the request's own activity, otherwise fall back to the current one
        Context context = this.request.getContext();
        // A null or non-Activity context, such as an application context, fails this test, so the
        // activity ActivityContext reports as current is tried instead.
        if (!(context instanceof Activity)) {
            context = ActivityContext.getInstance().getCurrentActivity();
        }
        // With no activity at all, the plugin's own pluginSingle() is used; otherwise the plugin
        // class is loaded against that activity.
        return context == null ? this.plugin.pluginSingle() : IMPluginManager.loadPluginWithActivity((Activity) context, this.plugin.pluginClass);
    }
}
