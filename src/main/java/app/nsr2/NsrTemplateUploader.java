package app.nsr2;

import app.garsalin.GarsaLinManager;

import com.kwai.robust.PatchProxy;

import templatehost.TemplateHost;

/**
 * Holds the GarsaLinManager that the template tasks call downloadBundle on, and the host that
 * runs those tasks.
 */
public class NsrTemplateUploader {
    public GarsaLinManager uploadClient;
    public TemplateHost host;

    public NsrTemplateUploader(GarsaLinManager garsaLinManager) {
        if (PatchProxy.applyVoidOneRefs(garsaLinManager, this, NsrTemplateUploader.class, "1")) {
            return;
        }
        this.uploadClient = garsaLinManager;
        this.host = new TemplateHost(garsaLinManager);
    }
}
