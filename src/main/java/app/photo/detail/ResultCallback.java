/*
 * Callback for an operation's start, its failure with an exception, or its success.
 */
package app.photo.detail;

public interface ResultCallback {
    public void onStart();
    public void onError(Exception exception);
    public void onSuccess();
}
