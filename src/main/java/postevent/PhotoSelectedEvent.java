package postevent;

import com.velbeno.gifshow.entity.QPhoto;

/** A page asked to show this photo, which is already the current one. */
public class PhotoSelectedEvent {
    public final QPhoto mPhoto;

    public PhotoSelectedEvent(QPhoto photo) {
        mPhoto = photo;
    }
}
