package callback;

/** Outcome of a login request. */
public interface LoginResultCallback {
    void onSuccess();

    /** A failed login; needToProcess true means the failure is already handled (no toast). */
    void onFailure(String message, Boolean needToProcess);

    void onCancel();
}
