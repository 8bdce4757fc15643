/*
 * Turns a content-provider MIME-type query into a one-shot readiness check. subscribe asks the
 * interceptor's context for the type of uri and succeeds with Unit only when it equals
 * PluginConfigProvider.CONFIG_READY_TYPE. Any other type, including null, and any thrown error is
 * first reported through the interceptor as GetTypeFailedException. It is then passed to the
 * emitter as an error, so the subscriber sees one outcome.
 */
package app.plugin2;

import android.net.Uri;

import applog.AppLinkLog;

import com.kwai.framework.plugin.usecase.PluginConfigProvider;
import com.kwai.framework.plugin.usecase.PluginConfigReadyInterceptor;
import com.kwai.robust.PatchProxy;

import config.flags.GlobalConfig;

import io.reactivex.SingleEmitter;

import io.reactivex.SingleOnSubscribe;

import kotlin.Unit;
import kotlin.ExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PluginConfigWaiter implements SingleOnSubscribe {
    public final PluginConfigReadyInterceptor interceptor;
    public final Uri uri;

    public PluginConfigWaiter(PluginConfigReadyInterceptor interceptor, Uri uri) {
        this.interceptor = interceptor;
        this.uri = uri;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // When the PatchProxy hook handles the call it returns true, and the body below is skipped
        // along with the onMethodExit call at the end.
        if (PatchProxy.applyVoidThreeRefsWithListener(this.interceptor, this.uri, emitter, null, PluginConfigReadyInterceptor.class, "4")) {
            return;
        }
        try {
            String type = this.interceptor.context.getContentResolver().getType(this.uri);
            // areEqual accepts null, so a provider that returns no type takes the failure branch,
            // and its message ends in type=null.
            if (!Intrinsics.areEqual(type, PluginConfigProvider.CONFIG_READY_TYPE)) {
                PluginConfigReadyInterceptor pluginConfigReadyInterceptor = this.interceptor;
                StringBuilder sb = new StringBuilder("curVersion=");
                sb.append(GlobalConfig.prefix);
                sb.append(" getType=");
                sb.append(type);
                pluginConfigReadyInterceptor.reportError(new PluginConfigReadyInterceptor.GetTypeFailedException(sb.toString()));
                emitter.onError(new RuntimeException("waitMainProcessInit get type failed! type=" + type));
            } else {
                AppLinkLog.i("waitMainProcessInit success.");
                emitter.onSuccess(Unit.INSTANCE);
            }
        } catch (Throwable e) {
            this.interceptor.reportError(new PluginConfigReadyInterceptor.GetTypeFailedException("Exception:" + ExceptionsKt.stackTraceToString(e)));
            AppLinkLog.e(this.uri + " getType failed", e);
            emitter.onError(e);
        }
        PatchProxy.onMethodExit(PluginConfigReadyInterceptor.class, "4");
    }
}
