/*
 * Callback that accepts a single non-null QPhoto.
 */
package app.feed.log;

import com.velbeno.gifshow.entity.QPhoto;

import androidx.annotation.NonNull;

public interface PhotoConsumer {
    void accept(@NonNull QPhoto photo);
}
