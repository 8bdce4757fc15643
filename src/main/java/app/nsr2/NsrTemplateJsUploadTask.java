/*
 * Requests one bundle's template.js through the uploader's GarsaLinManager.downloadBundle, with a
 * JSON Content-Type header and the given NsrCallback, and does nothing when withTemplate is false.
 */
package app.nsr2;

import app.garsalin.GarsaLinManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import nsr.NsrCallback;

import okhttp3.Headers;

public final class NsrTemplateJsUploadTask implements Runnable {
    public final NsrTemplateUploader uploader;
    public final boolean withTemplate;
    public final String bundleId;
    public final NsrCallback callback;

    public NsrTemplateJsUploadTask(NsrTemplateUploader nsrTemplateUploader, boolean uploadEnabled, String targetBundleId, NsrCallback nsrCallback) {
        this.uploader = nsrTemplateUploader;
        this.withTemplate = uploadEnabled;
        this.bundleId = targetBundleId;
        this.callback = nsrCallback;
    }

    @Override
    public final void run() {
        NsrTemplateUploader nsrTemplateUploader = this.uploader;
        boolean uploadEnabled = this.withTemplate;
        String targetBundleId = this.bundleId;
        NsrCallback nsrCallback = this.callback;
        // When the flag is false, nothing is requested and the callback is never handed on.
        if (uploadEnabled) {
            Headers headers = new Headers.Builder().add("Content-Type", "application/json").build();
            GarsaLinManager uploadClient = nsrTemplateUploader.uploadClient;
            // The path comes from the proxy when it answers; otherwise it is built from the bundle
            // id, e.g. "feed" gives "nsr/feed/template.js" and a null id gives
            // "nsr/null/template.js".
            Object applyOneRefs = PatchProxy.applyOneRefs(targetBundleId, nsrTemplateUploader, NsrTemplateUploader.class, "7");
            uploadClient.downloadBundle(applyOneRefs != PatchProxyResult.class ? (String) applyOneRefs : "nsr/" + targetBundleId + "/template.js", headers, nsrCallback);
        }
    }
}
