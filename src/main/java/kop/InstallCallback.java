/*
 * Bridges a plugin install task to an RxJava Single. On success it emits TRUE and then asks the
 * downloader extension to preload the installed plugin list. On failure it logs the error and
 * passes it on as the Single's error. PluginInstaller creates one callback per subscription, each
 * wrapping that subscription's emitter.
 */
package kop;

import app.task.ListenerUtils;
import app.task.Task2;

import com.kwai.framework.plugin.downloader.PluginDownloadExtension;
import com.kwai.robust.PatchProxy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.SingleEmitter;

@SourceDebugExtension({
   "SMAP\nKwaiLibraryInstaller.kt\nKotlin\n*S Kotlin\n*F\n"
      + "+ 1 KwaiLibraryInstaller.kt\n"
      + "com/kwai/framework/kop/KwaiLibraryInstaller$installSo$1$1\n"
      + "+ 2 fake.kt\n"
      + "kotlin/jvm/internal/FakeKt\n"
      + "*L\n"
      + "1#1,42:1\n"
      + "1#2:43\n"
      + "*E\n"
})
public final class InstallCallback implements Task2.TaskListener {

   // Receives the outcome of this install. After a SingleEmitter's first terminal signal, RxJava
   // ignores later success signals and routes a later error to its global error handler.
   public final SingleEmitter<Boolean> emitter;

   public InstallCallback(SingleEmitter<Boolean> emitter) {
      this.emitter = emitter;
   }

   @Override
   public void onError(Exception t) {
      // When a PatchProxy check returns true, the call counts as handled there, so the logging and
      // the error signal are skipped.
      if (!PatchProxy.applyVoidOneRefs(t, this, InstallCallback.class, "2")) {
         Intrinsics.checkNotNull(t);
         if (!PatchProxy.applyVoidOneRefs(t, this, InstallCallback.class, "3")) {
            Intrinsics.checkNotNullParameter(t, "t");
            KopLog.INSTANCE.error("ExampleKop", "plugin install failed", t);
            this.emitter.onError(t);
         }
      }
   }

   @Override
   public void onProgress(float progress) {
   }

   @Override
   public void onStart() {
      ListenerUtils.attach(this);
   }

   @Override
   public void onSuccess(Object data) {
      // Unchecked cast: a non-List payload throws ClassCastException here, before the patch check
      // runs.
      List pluginList = (List)data;
      if (!PatchProxy.applyVoidOneRefs(pluginList, this, InstallCallback.class, "1")) {
         KopLog.INSTANCE.info("ExampleKop", "plugin " + pluginList + " is installed");
         // Success is signalled even when the list is null; only the preload below is skipped in
         // that case.
         this.emitter.onSuccess(Boolean.TRUE);
         if (pluginList != null) {
            PluginDownloadExtension.INSTANCE.preloadPlugins(pluginList);
         }
      }
   }
}
