/*
 * Logs a fixed message when the preload subscription started by AlbumAssetViewModel.startPreload
 * is disposed; its one shared instance is passed to doOnDispose.
 */
package album.asset;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import io.reactivex.functions.Action;

public final class PreloadDisposeAction implements Action {
    public static final PreloadDisposeAction instance = new PreloadDisposeAction();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PreloadDisposeAction.class, "1")) {
            return;
        } else {
            Log.i("AlbumAssetViewModel", "preloadAllMedias disposed");
        }
    }
}
