/*
 * Callback receiving a boxed Boolean result, which may therefore be null.
 */
package app.photo.callback2;

public interface BooleanResultCallback {
    void onResult(Boolean result);
}
