/*
 * Keeps a fetched loading-resource file on the shared CdnResourceLoader and clears its loading
 * flag.
 */
package resource;

import java.io.File;

import com.velbeno.gifshow.util.cdnresource.CdnResourceLoader;
import io.reactivex.functions.Consumer;

/** Keeps the fetched loading resource and ends the fetch. */
public final class LoadingResourceSuccessConsumer implements Consumer<File> {

    public final CdnResourceLoader loader;

    public LoadingResourceSuccessConsumer(CdnResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(File file) {
        loader.loadingResource = file;
        // As in the error consumer, clearing the flag ends the fetch so a new scan may start
        // another.
        loader.loadingState.setLoading(false);
    }
}
