package callback;

public final class ResultNotifier {
    private ResultNotifier() {
    }

    /** Reports a failure; mask bit 2 leaves needToProcess at its default, false. */
    public static void notifyFailure(LoginResultCallback callback, String message, Boolean needToProcess, int mask, Object unused) {
        callback.onFailure(message, (mask & 2) != 0 ? Boolean.FALSE : needToProcess);
    }
}
