package faceverify;

import android.app.Activity;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.install.error.PluginInstallException;
import com.velbeno.utility.Log;

import app.task.Task2;

/**
 * Installs the face verification plugin ("faceverify") through the plugin host and hands its
 * service to the listener; a failed install or a plugin without the service is a load failure
 * (the install error's code, else -1).
 */
public final class FaceVerifyPluginLoader {
    public static final String PLUGIN_NAME = "faceverify";

    private FaceVerifyPluginLoader() {
    }

    public static void load(Activity activity, FaceVerifyPluginListener listener, String source) {
        Log.d("FaceVerifyPluginLoader", "load " + PLUGIN_NAME + " for " + source);
        Dva dva = Dva.instance();
        Task2<String> task = dva.isLoaded(PLUGIN_NAME) ? null : dva.getPluginInstallManager().startInstall(PLUGIN_NAME);
        Object plugin = dva.getPlugin(PLUGIN_NAME);
        if (plugin instanceof FaceVerifyService) {
            listener.onServiceReady((FaceVerifyService) plugin);
            return;
        }
        Exception error = task == null ? null : task.error;
        listener.onLoadFailed(error instanceof PluginInstallException ? ((PluginInstallException) error).getCode() : -1);
    }
}
