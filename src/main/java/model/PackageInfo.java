package model;

import app.hybrid.OfflineBizConfig;

/** A package from the server's offline-package list, on its way to download and install. */
public class PackageInfo {
    public String hyId = "";
    public int version;
    public String md5 = "";
    public String packageUrl = "";
    public int loadType;
    public int installMode;
    public boolean isImportant;
    public OfflineBizConfig offlineBizConfig;
    /** When the package was last found missing on a page, if the server says. */
    public Integer misMatchTime;
    public Patch patch;
    public String failCode;
    public long downloadCostTime;
    private boolean invalid;

    /** An incremental update of the package. */
    public static class Patch {
        public Boolean useV2Incremental;
        public int sourceVersion;
        public String url = "";
        public String md5 = "";
    }

    /** Load type 5 packages are needed at start and go first; important ones next. */
    public int getDownloadPriority() {
        if (loadType == 5) {
            return 2;
        }
        return isImportant ? 1 : 0;
    }

    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void markInvalid() {
        invalid = true;
    }
}
