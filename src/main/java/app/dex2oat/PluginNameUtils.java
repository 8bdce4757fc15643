package app.dex2oat;

/**
 * Names of the app's dynamic modules. A built-in module ships inside the app and needs no
 * install; this build ships none of the modules that AsyncPluginManager loads, so every one of
 * them goes through the plugin host.
 */
public final class PluginNameUtils {
    private PluginNameUtils() {
    }

    public static boolean isBuiltinModule(String moduleName) {
        return false;
    }
}
