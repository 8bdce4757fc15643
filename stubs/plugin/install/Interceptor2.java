package plugin.install;

/**
 * Stand-in for the plugin host's (Dva) install interceptor: told before a plugin loads. The code
 * names this step twice, beforeLoad and the older intercept; the host calls beforeLoad, which runs
 * intercept unless an interceptor overrides it. Before that it lets the interceptor register the
 * plugin's native library folder (addSoDir).
 */
public interface Interceptor2 {
    default void beforeLoad(String pluginName) {
        addSoDir(pluginName);
        try {
            intercept(pluginName);
        } catch (InterruptedException e) {
            // The wait was cut short: the thread keeps its interrupt for the caller.
            Thread.currentThread().interrupt();
        }
    }

    default void intercept(String pluginName) throws InterruptedException {
    }

    default void addSoDir(String pluginName) {
    }
}
