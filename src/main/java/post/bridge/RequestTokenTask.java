package post.bridge;

import java.io.Serializable;
import java.util.HashMap;

import app.featureapi.PhotoPostApi;
import app.util3.PostPluginManager;
import bridgeapi.RequestParams;
import bridgecore.BridgeCallback;
import com.velbeno.gifshow.util.LoadPolicy;
import io.reactivex.functions.Consumer;

/**
 * The post plugin's posting token for the page: {result: 1, token}. A plugin that cannot load or a
 * token request that fails gives error -1 with the reason.
 */
public class RequestTokenTask implements Runnable, Consumer<PhotoPostApi> {
    public final RequestParams params;
    public final BridgeCallback<Serializable> callback;

    public RequestTokenTask(RequestParams params, BridgeCallback<Serializable> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        PostPluginManager.load(PhotoPostApi.class, LoadPolicy.DIALOG).subscribe(this, new PluginLoadError<>(callback));
    }

    @Override
    public void accept(PhotoPostApi api) {
        api.getToken().subscribe(token -> {
            if (callback != null) {
                HashMap<String, Object> result = new HashMap<>();
                result.put("result", 1);
                result.put("token", token);
                callback.onSuccess(result);
            }
        }, new PluginLoadError<>(callback));
    }
}
