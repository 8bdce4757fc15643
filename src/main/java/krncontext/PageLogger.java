package krncontext;

/** Logs what happens on a KRN page, such as each bridge call with its params and result. */
public interface PageLogger {
    void logBridgeCall(PageContext page, String namespace, String methodName, String extra1, String extra2, Object params, Object result);
}
