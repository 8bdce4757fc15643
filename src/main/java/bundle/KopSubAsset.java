package bundle;

import com.kwai.kop.model.KopSubDownloadMode;

import java.io.File;

/** A named part of an offline bundle, where it is installed and when it is downloaded. */
public class KopSubAsset {
    public String name = "";
    public File installDir;
    public boolean installed;
    public KopSubDownloadMode downloadMode = KopSubDownloadMode.INSTALL;

    public File getInstallDir() {
        return installDir;
    }
}
