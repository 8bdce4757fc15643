/*
 * Receives notice when a photo is selected or removed.
 */
package photo.pager;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.entity.QPhoto;

public interface PhotoActionListener {

    void onPhotoSelect(@NonNull QPhoto photo);

    void onPhotoRemove(@NonNull QPhoto photo);

}
