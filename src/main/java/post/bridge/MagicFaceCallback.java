/*
 * Once the ResourcePreloader arrives, this hands it the magic face id from the params. The page
 * gets no answer, since this class holds no callback.
 */
package post.bridge;

import bridgeapi.MagicFaceParams;
import io.reactivex.functions.Consumer;
import preload.ResourcePreloader;

/** The preloader is loaded: it downloads the magic face. */
public class MagicFaceCallback implements Consumer<ResourcePreloader> {
    public final MagicFaceParams params;

    public MagicFaceCallback(MagicFaceParams params) {
        this.params = params;
    }

    @Override
    public void accept(ResourcePreloader preloader) {
        preloader.preloadMagicFace(params.mMagicFaceId);
    }
}
