package logmodel;

import model.PackageInfo;

/** The record of one package update: from which version to which, and how it ended. */
public class OfflineUpdateLog {
    public final Integer lastVersion;
    public final String hyId;
    public final int version;
    public String result;
    public String message;
    public long downloadCost;
    public long installCost;

    public OfflineUpdateLog(Integer lastVersion, PackageInfo info) {
        this.lastVersion = lastVersion;
        this.hyId = info.hyId;
        this.version = info.version;
    }
}
