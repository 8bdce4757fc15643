/*
 * Maps a photo to a string key.
 */
package app.feed.log;

import com.velbeno.gifshow.entity.QPhoto;

public interface PhotoKeyProvider {

  String getPhotoKey(QPhoto photo);
}
