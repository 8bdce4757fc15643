/*
 * Declares the bridge API for opening a media picker. Its one bridge method is exposed to scripts
 * as ll_selectMedia and takes an activity, parsed selection params and an optional callback.
 */
package album.picker;

import android.app.Activity;

import jsbridge.BridgeApi;
import jsbridge.JsBridgeCallback;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import upload.MediaSelectParams;

public interface AlbumPicker extends BridgeApi {

    /**
     * Holder has no state, so HOLDER simply exposes its one shared instance.
     */
    Holder HOLDER = Holder.INSTANCE;

    @Override
    @NotNull
    String getApiName();

    @BridgeMethod("ll_selectMedia")
    void startMediaSelect(@NotNull Activity activity, @BridgeParam @NotNull MediaSelectParams params,
            @Nullable JsBridgeCallback<Object> callbackJson);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
