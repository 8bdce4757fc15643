/*
 * Describes an insert by a numeric type and an associated side QPhoto.
 */
package app.feed;

import com.velbeno.gifshow.entity.QPhoto;

public interface FeedInsertInfo {
  int getInsertType();
  QPhoto getSidePhoto();

}
