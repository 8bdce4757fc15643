package posttask;

import android.app.Activity;

import app.util3.PostPluginManager;
import app.util3.PostPlugin;
import bridgecore.BridgeCallback;

/**
 * The post plugin's side of the post bridge calls whose work lies in the plugin itself (its
 * editor, drafts, uploads and stores). The bridge loads the plugin through {@link PostPluginManager}
 * and hands each such call on by its bridge method name.
 */
public interface PostTaskService extends PostPlugin {
    /**
     * Runs the bridge call {@code method} with the page's params. activity is the calling page (the
     * current one for calls that have none, possibly null); the plugin answers callback, which is
     * null for calls that take none.
     */
    <T> void run(Activity activity, String method, Object params, BridgeCallback<T> callback);
}
