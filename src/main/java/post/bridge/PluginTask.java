package post.bridge;

import android.app.Activity;

import app.util3.PostPluginManager;
import bridgecore.BridgeCallback;
import com.velbeno.gifshow.util.LoadPolicy;
import io.reactivex.functions.Consumer;
import posttask.PostTaskService;

/**
 * A post bridge call whose work is done by the post plugin: the plugin is loaded (with its
 * download dialog) and gets the call by its method name; a load failure gives error -1 with the
 * reason. Without an activity of its own the call runs on the current screen.
 */
public class PluginTask<T> implements Runnable, Consumer<PostTaskService> {
    public final Activity activity;
    public final String method;
    public final Object params;
    public final BridgeCallback<T> callback;

    public PluginTask(String method, Object params, BridgeCallback<T> callback) {
        this(null, method, params, callback);
    }

    public PluginTask(Activity activity, String method, Object params, BridgeCallback<T> callback) {
        this.activity = activity;
        this.method = method;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        PostPluginManager.load(PostTaskService.class, LoadPolicy.DIALOG).subscribe(this, new PluginLoadError<>(callback));
    }

    @Override
    public void accept(PostTaskService service) {
        service.run(activity != null ? activity : ActivityHelper.tracker.getCurrent(), method, params, callback);
    }
}
