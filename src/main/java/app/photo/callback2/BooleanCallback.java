/*
 * Callback interface that receives a new boolean state through onChanged.
 */
package app.photo.callback2;

public interface BooleanCallback {
    void onChanged(boolean state);
}
