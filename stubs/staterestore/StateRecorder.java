package staterestore;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import plugin.install.PluginInstallManager;

/**
 * Stand-in for the plugin host's (Dva) record of installed features across a memory restart: the
 * installed plugins are written into an activity's saved state, and when the activity is created
 * again from that state each of them that is no longer installed is installed again.
 */
public final class StateRecorder {
    public static final StateRecorder INSTANCE = new StateRecorder();

    static final String KEY = "dva_installed_features";

    private StateRecorder() {
    }

    public void saveState(Bundle outState) {
        outState.putStringArrayList(KEY, new ArrayList<>(PluginInstallManager.INSTANCE.getInstalledPluginNames()));
    }

    public static void restoreState(Activity activity, Bundle savedInstanceState) {
        ArrayList<String> names = savedInstanceState.getStringArrayList(KEY);
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (!PluginInstallManager.INSTANCE.isPluginInstalled(name)) {
                PluginInstallManager.INSTANCE.startInstall(name);
            }
        }
    }
}
