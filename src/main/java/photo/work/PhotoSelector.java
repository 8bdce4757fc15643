/*
 * Tracks a selection of QPhoto items and notifies listeners. canSelect and isSelected check a
 * single photo, while selectPhoto, clear and reset change the selection. The getters return the
 * selected, pending and primary photos, with the lists given as ImmutableList. Listeners
 * registered here receive post-work events.
 */
package photo.work;

import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.entity.QPhoto;

import androidx.annotation.NonNull;

import selection.SelectionComponent;

public interface PhotoSelector extends SelectionComponent {
    boolean canSelect(@NonNull QPhoto photo);

    boolean isSelected(@NonNull QPhoto photo);

    void addListener(@NonNull PostWorkListener listener);

    void clear();

    void removeListener(@NonNull PostWorkListener listener);

    QPhoto getSelectedPhoto();

    void reset();

    ImmutableList<QPhoto> getSelectedPhotos();

    ImmutableList<QPhoto> getPendingPhotos();

    QPhoto getPrimaryPhoto();

    void selectPhoto(QPhoto photo);
}
