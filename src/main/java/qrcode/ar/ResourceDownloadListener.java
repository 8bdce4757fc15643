package qrcode.ar;

import app.qrcode.ar.ResourceDownloadCallbacks;
import logging.AppLog;
import resource.DownloadableResource;

/** Hands the AR model's download outcome to the page's download presenter. */
public final class ResourceDownloadListener implements ResourceDownloadCallbacks.ResourceDownloadListener {
    public final QRARDownloadResourcePresenter owner;

    public ResourceDownloadListener(QRARDownloadResourcePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(DownloadableResource resource, float progress) {
    }

    @Override
    public void onSuccess(DownloadableResource resource) {
        owner.onResourceDownloaded(resource);
    }

    @Override
    public void onCancel(DownloadableResource resource) {
        fail();
    }

    @Override
    public void onUnavailable(DownloadableResource resource) {
        fail();
    }

    @Override
    public void onError(DownloadableResource resource, Throwable throwable) {
        AppLog.warn("QRARDownloadResourcePresenter", "ar model download failed: " + throwable);
        fail();
    }

    /** No model: an empty model path, paired with a failed check, so the page tells the user. */
    private void fail() {
        owner.context.resultText.onNext("");
        owner.onSoDownloadChecked(false);
    }
}
