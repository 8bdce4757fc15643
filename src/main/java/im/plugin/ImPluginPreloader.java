/*
 * Installs im_plugin with no UI as the body of an RxJava Single. It starts an install through
 * Dva's install manager and completes the emitter with TRUE when the task succeeds or FALSE when
 * it fails. The one INSTANCE holds no state, so it serves every subscription, and each subscribe
 * calls startInstall again.
 */
package im.plugin;

import app.task.ListenerUtils;
import app.task.Task2;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;

import io.reactivex.SingleEmitter;

import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class ImPluginPreloader<T> implements SingleOnSubscribe {

    public static final ImPluginPreloader INSTANCE = new ImPluginPreloader<>();

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, ImPluginPreloader.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        PluginLog.logInfo("installWithoutLoading");
        Task2<String> startInstall = Dva.instance().getPluginInstallManager().startInstall("im_plugin");
        Intrinsics.checkNotNullExpressionValue(startInstall, "startInstall(...)");
        startInstall.addListener(new Task2.TaskListener<String>() {
            @Override
            public void onError(Exception exc) {
                if (PatchProxy.applyVoidOneRefs(exc, this, getClass(), "2")) {
                    return;
                }
                PluginLog.logError("loadSilent onFailed", exc);
                // Install errors become a FALSE value rather than a Single error, so subscribers
                // handle failure in their success path.
                emitter.onSuccess(Boolean.FALSE);
            }

            @Override
            public void onSuccess(String result) {
                if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "1")) {
                    return;
                }
                PluginLog.logInfo("loadSilent onSucceed");
                emitter.onSuccess(Boolean.TRUE);
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onStart() {
                // onStart passes the listener to ListenerUtils.attach and does not touch the
                // emitter.
                ListenerUtils.attach(this);
            }
        });
    }
}
