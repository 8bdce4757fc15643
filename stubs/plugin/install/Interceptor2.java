package plugin.install;

/**
 * Stand-in for the plugin host's (Dva) install interceptor: told before a plugin loads.
 */
public interface Interceptor2 {
    void beforeLoad(String pluginName);
}
