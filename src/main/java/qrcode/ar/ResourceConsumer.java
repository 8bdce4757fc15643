/*
 * For each activity info, makes sure its AR model resource is present. A resource already on disk
 * goes straight to the download presenter. A missing one starts a download that reports back
 * through a ResourceDownloadListener. After that, the loading indicator is shown unless the
 * resource is downloaded and both QR native libraries are loaded.
 */
package qrcode.ar;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.resource.ResourceDownloader;

import app.qrcode.QrSoDownloader;

import app.qrcode.ar.ResourceDownloadCallbacks;

import app.qrcode.ar.ResourceLoadCallback;

import app.scan.model.ActivityInfo2;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import resource.DownloadableResource;
import resource.MagicModelResource;

public final class ResourceConsumer implements Consumer<ActivityInfo2> {
  @Override
  public final void accept(final ActivityInfo2 it) {
    final QRARDownloadResourcePresenter owner = this.owner;
    // A null activity info does nothing and never shows loading.
    if (it == null) {
      return;
    }
    // The resource is identified only by the activity's model id.
    final DownloadableResource downloadArResource =
        new MagicModelResource(it.mModelId).addToMagicModelsResourceList();
    if (downloadArResource.isDownloaded()) {
      // In this branch the loading decision below runs after onResourceDownloaded.
      owner.onResourceDownloaded(downloadArResource);
    } else {
      if (!PatchProxy.applyVoidOneRefs(downloadArResource, owner, QRARDownloadResourcePresenter.class, "5")) {
        final ResourceDownloadCallbacks.ResourceDownloadListener listener = new ResourceDownloadListener(owner);
        Object downloadResult = PatchProxy.applyTwoRefs(downloadArResource, listener, null,
            ResourceDownloadCallbacks.class, "1");
        if (downloadResult != PatchProxyResult.class) {
          Disposable disposable = (Disposable) downloadResult;
        } else {
          String resourceName = downloadArResource.getResourceName();
          Observable observable = ResourceDownloader.download(downloadArResource);
          ResourceLoadCallback successConsumer =
              new ResourceLoadCallback(downloadArResource, resourceName, listener);
          // Failures go to listener.onError with the same resource.
          observable.subscribe(successConsumer,
              (Consumer<Throwable>) throwable -> listener.onError(downloadArResource, throwable));
        }
      }
    }
    // isDownloaded is checked again because it is read after the download was only started, so a
    // pending download always shows loading here.
    if (downloadArResource.isDownloaded()) {
      final boolean isSoReady;
      Object nullResult = PatchProxy.apply(owner, QRARDownloadResourcePresenter.class, "11");
      if (nullResult != PatchProxyResult.class) {
        isSoReady = (Boolean) nullResult;
      } else {
        // Both the qrcode library and the product object-detection library must be loaded before
        // loading can be skipped.
        isSoReady = QrSoDownloader.isQrcodeLoaded()
            && QrSoDownloader.isQrcodeProductObjdetectLoaded();
      }
      if (isSoReady) {
        return;
      } else {
        owner.showLoading();
      }
    } else {
      owner.showLoading();
    }
  }

  public ResourceConsumer(final QRARDownloadResourcePresenter qRARDownloadResourcePresenter) {
    this.owner = qRARDownloadResourcePresenter;
  }

  public final QRARDownloadResourcePresenter owner;
}
