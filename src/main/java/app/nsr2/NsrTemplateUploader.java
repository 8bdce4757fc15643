package app.nsr2;

import app.garsalin.GarsaLinManager;

import com.kwai.robust.PatchProxy;

/**
 * Holds the GarsaLinManager that the template tasks call downloadBundle on.
 */
public class NsrTemplateUploader {
    public GarsaLinManager uploadClient;

    public NsrTemplateUploader(GarsaLinManager garsaLinManager) {
        if (PatchProxy.applyVoidOneRefs(garsaLinManager, this, NsrTemplateUploader.class, "1")) {
            return;
        }
        this.uploadClient = garsaLinManager;
    }
}
