package app.yoda.cache;

/**
 * One bridge call from a page: the function, its JSON params, the callback it answers to and an
 * alias for it; onComplete marks the call as answered.
 */
public class ServiceHolder {
    public String functionName;
    public String params;
    public String callbackName;
    public String alias;
    private String callbackId;
    private boolean completed;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void onComplete() {
        completed = true;
    }
}
