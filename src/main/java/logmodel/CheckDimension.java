package logmodel;

/** The dimensions of an offline-package check event. */
public class CheckDimension {
    public String resultType;
    public String hyId;
    public String version;
    public String loadType;
    public boolean isPatch;
}
