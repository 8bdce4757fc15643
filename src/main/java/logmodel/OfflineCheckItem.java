package logmodel;

/** The check result of one offline package: available, or cleaned and why. */
public class OfflineCheckItem {
    public String hyId;
    public int hyVersion;
    public String resultType;
    public String message;
    public int loadType;
    public long size;
    public boolean isPatch;
}
