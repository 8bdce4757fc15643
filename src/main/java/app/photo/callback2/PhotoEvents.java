/*
 * Static helpers, one per play, stop and pause event, each taking a listener and the QPhoto
 * concerned.
 */
package app.photo.callback2;

import com.velbeno.gifshow.entity.QPhoto;

public final class PhotoEvents {
    public static void dispatchPhotoPlay(PhotoEventListener listener, QPhoto photo) {}
    public static void dispatchPhotoStop(PhotoEventListener listener, QPhoto photo) {}
    public static void dispatchPhotoPause(PhotoEventListener listener, QPhoto photo) {}
}
