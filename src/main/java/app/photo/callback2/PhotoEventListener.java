/*
 * Listener with one callback each for play, pause and stop of a QPhoto.
 */
package app.photo.callback2;

import com.velbeno.gifshow.entity.QPhoto;

public interface PhotoEventListener {
    void onPhotoPlay(QPhoto photo);
    void onPhotoPause(QPhoto photo);
    void onPhotoStop(QPhoto photo);
}
