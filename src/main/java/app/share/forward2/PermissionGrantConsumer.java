/*
 * Serves the permission-denied branch of SystemPhotoForward.share: doOnNext turns the thrown
 * IOException into an error signal, so the stream fails instead of sharing, unless the proxy call
 * reports the value handled.
 */
package app.share.forward2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.functions.Consumer;

import java.io.IOException;

// Fails the share stream when the storage permission was not granted.
public final class PermissionGrantConsumer<T> implements Consumer {
    public static final PermissionGrantConsumer INSTANCE = new PermissionGrantConsumer<>();

    @Override
    public void accept(Object obj) throws IOException {
        if (!PatchProxy.applyVoidOneRefs((OperationModel) obj, this, PermissionGrantConsumer.class, "1")) {
            throw new IOException("No Permission Granted!");
        }
    }
}
