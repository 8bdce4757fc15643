/*
 * Supplies a QPhoto on demand; getPhoto may return null.
 */
package app.photo;

import com.velbeno.gifshow.entity.QPhoto;

import org.jetbrains.annotations.Nullable;

public interface PhotoProvider {
    @Nullable
    QPhoto getPhoto();
}
