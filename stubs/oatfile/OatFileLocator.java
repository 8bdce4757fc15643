package oatfile;

import java.io.File;

import env.AppEnvironment;

/**
 * Stand-in for the plugin host's (Dva) layout of installed plugins: the directory that holds the
 * compiled (oat) files of one version of a plugin.
 */
public final class OatFileLocator {
    private OatFileLocator() {
    }

    public static File getOatFile(String pluginName, int version) {
        File root = AppEnvironment.getAppContext().getDir("dva_plugins", 0);
        return new File(new File(new File(root, pluginName), String.valueOf(version)), "oat");
    }
}
