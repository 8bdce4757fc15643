/*
 * Turns a list of plugin names into the subscribe step of an RxJava Single. On each subscription
 * it logs the names, starts a load task through the plugin install manager and attaches an
 * InstallCallback. That callback ends the Single with TRUE or with the task's error.
 */
package kop;

import app.task.Task2;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;

import io.reactivex.SingleOnSubscribe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

public final class PluginInstaller<T> implements SingleOnSubscribe {

    public final List<String> pluginNames;

    public PluginInstaller(List<String> pluginNames) {
        this.pluginNames = pluginNames;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // A true result means a patch handled the subscription, so no task is started here.
        if (PatchProxy.applyVoidOneRefs(emitter, this, PluginInstaller.class, "1")) {
            return;
        }

        Intrinsics.checkNotNullParameter(emitter, "emitter");
        KopLog.INSTANCE.info("ExampleKop", "try to install plugin: " + this.pluginNames);
        List pluginNameList = this.pluginNames;
        Task2 task = Dva.instance().getPluginInstallManager().loadPlugins(pluginNameList);
        Task2.TaskListener<List<String>> callback = new InstallCallback(emitter);
        task.addListener(callback);
    }
}
