/*
 * Requests one bundle's Android templateUI.json through the uploader's
 * GarsaLinManager.downloadBundle, with a JSON Content-Type header and the given NsrCallback, only
 * when withTemplateUi is true.
 */
package app.nsr2;

import app.garsalin.GarsaLinManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import nsr.NsrCallback;

import okhttp3.Headers;

public final class NsrTemplateUiUploadTask implements Runnable {
    public final NsrTemplateUploader uploader;
    public final boolean withTemplateUi;
    public final String bundleId;
    public final NsrCallback callback;

    public NsrTemplateUiUploadTask(NsrTemplateUploader nsrTemplateUploader, boolean uploadEnabled, String targetBundleId, NsrCallback nsrCallback) {
        this.uploader = nsrTemplateUploader;
        this.withTemplateUi = uploadEnabled;
        this.bundleId = targetBundleId;
        this.callback = nsrCallback;
    }

    @Override
    public final void run() {
        NsrTemplateUploader nsrTemplateUploader = this.uploader;
        boolean uploadEnabled = this.withTemplateUi;
        String targetBundleId = this.bundleId;
        NsrCallback nsrCallback = this.callback;
        // When the flag is false, run returns at once and the callback is not passed anywhere.
        if (uploadEnabled) {
            Headers headers = new Headers.Builder().add("Content-Type", "application/json").build();
            GarsaLinManager uploadClient = nsrTemplateUploader.uploadClient;
            // The proxy on NsrTemplateUploader can supply the path; otherwise bundle id "feed"
            // yields "nsr/feed/android/templateUI.json", and a null id yields
            // "nsr/null/android/templateUI.json".
            Object applyOneRefs = PatchProxy.applyOneRefs(targetBundleId, nsrTemplateUploader, NsrTemplateUploader.class, "2");
            uploadClient.downloadBundle(applyOneRefs != PatchProxyResult.class ? (String) applyOneRefs : "nsr/" + targetBundleId + "/android/templateUI.json", headers, nsrCallback);
        }
    }
}
