/*
 * Intercepts the load of im_plugin. Before it loads, it asks PluginLoader to load the plugin with
 * url type 2. If that works, it waits for any pending install task of the plugin and then records
 * the type in shared preferences. ImPluginManager adds the one INSTANCE as an interceptor on the
 * plugin install manager, so beforeLoad sees every plugin name, and any name other than im_plugin
 * passes through with no work.
 */
package im.plugin;

import app.task.Task2;

import android.app.Application;
import android.content.SharedPreferences;

import env.AppEnvironment;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;

import plugin.install.Interceptor2;
import plugin.install.PluginLoader;

import prefs.PrefHolder;

import prefs.EditorCommitter;

import kotlin.jvm.internal.Intrinsics;

public final class ImPluginBeforeLoadListener implements Interceptor2 {

    public static final ImPluginBeforeLoadListener INSTANCE = new ImPluginBeforeLoadListener();

    @Override
    public final void beforeLoad(String pluginName) {
        if (PatchProxy.applyVoidOneRefs(pluginName, this, ImPluginBeforeLoadListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginName, "it");
        // Both the hash test and equals must hold, so only the exact name im_plugin goes on.
        if (pluginName.hashCode() == 1906904750 && pluginName.equals("im_plugin")) {
            PluginLoader pluginLoader = PluginLoader.INSTANCE;
            Application application = AppEnvironment.APP;
            Intrinsics.checkNotNullExpressionValue(application, "APP");
            boolean loadPlugin = pluginLoader.loadPlugin(application, "im_plugin", 2);
            PluginLog.logInfo("beforeLoad result=" + loadPlugin + " pluginUrlType=2");
            if (loadPlugin) {
                SharedPreferences prefs = PrefHolder.prefs;
                // The pref defaults to -1 when absent, so the first successful load writes it;
                // once it holds 2, the wait and the write are skipped.
                if (prefs.getInt("lastIMPluginDownloadUrlType", -1) != 2) {
                    try {
                        Task2<String> findTask = Dva.instance().getPluginInstallManager().findTask("im_plugin");
                        if (findTask != null) {
                            String result = findTask.awaitResult();
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("lastIMPluginDownloadUrlType", 2);
                        EditorCommitter.commit(editor);
                    } catch (Throwable e) {
                        PluginLog.logThrowable("beforeLoad", e);
                    }
                }
            }
        }
    }
}
