package app.process;

/**
 * Names the process a log line comes from ("main", or the part after the package's ':').
 */
public final class ProcessNameHelper {
    public static final ProcessNameHelper INSTANCE = new ProcessNameHelper();

    private ProcessNameHelper() {
    }
}
