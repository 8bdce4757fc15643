/*
 * RxJava Consumer that takes a Boolean. True starts downloading the resource with a
 * ResourceNameFilterListener built from the stored name and callback; false reports the resource
 * as unavailable straight to the callback.
 */
package app.qrcode.ar;

import com.velbeno.gifshow.util.resource.ResourceDownloadHelper;

import io.reactivex.functions.Consumer;
import resource.DownloadableResource;

public final class ResourceLoadCallback implements Consumer {
    public final DownloadableResource resource;
    public final String resourceName;
    public final ResourceDownloadCallbacks.ResourceDownloadListener callback;

    public ResourceLoadCallback(DownloadableResource resource, String resourceName, ResourceDownloadCallbacks.ResourceDownloadListener callback) {
        this.resource = resource;
        this.resourceName = resourceName;
        this.callback = callback;
    }

    @Override // function.Consumer
    public final void accept(Object obj) {
        DownloadableResource resource = this.resource;
        String resourceName = this.resourceName;
        ResourceDownloadCallbacks.ResourceDownloadListener callback = this.callback;
        // Any non-Boolean input throws ClassCastException, and a null input throws
        // NullPointerException when unboxed on the next line.
        Boolean satisfied = (Boolean) obj;
        if (satisfied.booleanValue()) {
            ResourceDownloadHelper.startDownload(resource, new ResourceNameFilterListener(resourceName, callback));
        } else {
            callback.onUnavailable(resource);
        }
    }
}
