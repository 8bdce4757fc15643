/*
 * Adapts the download helper's listener to a ResourceDownloadListener. Completion, cancellation,
 * failure and progress are each forwarded only when the resource's name equals the stored name,
 * and events for other resources are dropped. On failure, only the resource and the throwable are
 * passed on.
 */
package app.qrcode.ar;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.resource.ResourceDownloadHelper;

import androidx.annotation.NonNull;
import resource.DownloadableResource;

public class ResourceNameFilterListener implements ResourceDownloadHelper.DownloadListener {
    public final String resourceName;
    public final ResourceDownloadCallbacks.ResourceDownloadListener callback;

    public ResourceNameFilterListener(String resourceName, ResourceDownloadCallbacks.ResourceDownloadListener callback) {
        this.resourceName = resourceName;
        this.callback = callback;
    }

    @Override // com.velbeno.gifshow.util.resource.ResourceDownloadHelper.DownloadListener
    public void onCompleted(@NonNull DownloadableResource resource) {
        // A handled patch returns before the name check, so nothing is forwarded.
        if (PatchProxy.applyVoidOneRefs(resource, this, ResourceNameFilterListener.class, "1")) {
            return;
        }
        // equals is called on the resource's name, so a null name there throws
        // NullPointerException, while a null stored name simply never matches.
        if (resource.getResourceName().equals(this.resourceName)) {
            this.callback.onSuccess(resource);
        }
    }

    @Override // com.velbeno.gifshow.util.resource.ResourceDownloadHelper.DownloadListener
    public void onCanceled(@NonNull DownloadableResource resource) {
        if (PatchProxy.applyVoidOneRefs(resource, this, ResourceNameFilterListener.class, "2")) {
            return;
        }
        // A cancel for a matching resource reaches the callback as onCancel.
        if (resource.getResourceName().equals(this.resourceName)) {
            this.callback.onCancel(resource);
        }
    }

    @Override // com.velbeno.gifshow.util.resource.ResourceDownloadHelper.DownloadListener
    public void onFailed(@NonNull DownloadableResource resource, Throwable throwable, String errorType) {
        if (PatchProxy.applyVoidThreeRefs(resource, throwable, errorType, this, ResourceNameFilterListener.class, "3")) {
            return;
        }
        // errorType is not forwarded; onError receives only the resource and the throwable.
        if (resource.getResourceName().equals(this.resourceName)) {
            this.callback.onError(resource, throwable);
        }
    }

    @Override // com.velbeno.gifshow.util.resource.ResourceDownloadHelper.DownloadListener
    public void onProgress(@NonNull DownloadableResource resource, float progress) {
        if (PatchProxy.applyVoidObjectFloat(ResourceNameFilterListener.class, "4", this, resource, progress)) {
            return;
        }
        // Progress goes through the same name check on every call and is passed on unchanged.
        if (resource.getResourceName().equals(this.resourceName)) {
            this.callback.onProgress(resource, progress);
        }
    }
}
