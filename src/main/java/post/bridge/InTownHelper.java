package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import com.kwai.feature.post.api.feature.bridge.JsIntownPageShareParams;
import bridgecore.BridgeCallback;

/** The post bridge's inTownShare call: the post plugin's work (see PluginTask). */
public final class InTownHelper {
    private InTownHelper() {
    }

    public static void inTownShare(Activity activity, JsIntownPageShareParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "inTownShare", params, callback).run();
    }
}
