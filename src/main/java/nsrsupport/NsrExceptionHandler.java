package nsrsupport;

/** Handles an exception thrown while NSR content renders or runs. */
public interface NsrExceptionHandler {
    void handleException(Exception exception);
}
