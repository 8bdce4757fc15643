package app.patch;

/**
 * Applies a diff patch with a named algorithm, and tells when the patching plugin's install
 * started, succeeded or failed, and why.
 */
public interface DiffPatcher {

    boolean ensureKdiffInstalled();

    /** The patch result: 1 on success, -1 when the algorithm is not handled or cannot be had. */
    int applyPatch(String algorithm, String srcPath, String diffPath, String dstPath);

    Long getStartTime();

    void setStartTime(Long startTime);

    Long getInstalledTime();

    void setInstalledTime(Long installedTime);

    Long getFailedTime();

    void setFailedTime(Long failedTime);

    String getErrorMsg();

    void setErrorMsg(String errorMsg);
}
