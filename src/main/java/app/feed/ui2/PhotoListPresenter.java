/*
 * Declares a Readiness contract that edits QPhoto lists alongside ButtonData. It sets, updates,
 * appends, inserts, moves and removes photos, maps an index to a position, and requests a page
 * through a StaffListCallback. requestPage and attachCache hand back a ButtonData.
 */
package app.feed.ui2;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.button.ButtonData;
import app.factory.Readiness;
import app.model.LoadParams;
import paging.StaffListCallback;

public interface PhotoListPresenter extends Readiness {

    void setPhotos(List<QPhoto> photos, boolean distinct);

    void updatePhotos(List<QPhoto> photos);

    int getPositionOf(int photoIndex);

    void onItemsInserted(@androidx.annotation.NonNull ButtonData button, @androidx.annotation.NonNull List<QPhoto> photos, int flags);

    /**
     * An AtomicBoolean rather than a boolean lets callers test and set the flag atomically.
     */
    AtomicBoolean getLoadingFlag();

    ButtonData requestPage(StaffListCallback<?, QPhoto> refreshable, ButtonData button, @androidx.annotation.NonNull LoadParams params);

    void removeFirst(List<QPhoto> photos);

    void appendPhotos(@androidx.annotation.NonNull List<QPhoto> photos, boolean refresh, ButtonData button);

    ButtonData attachCache(@androidx.annotation.NonNull List<QPhoto> photos, boolean clearFirst, ButtonData button);

    void moveItems(List<QPhoto> photos, int fromIndex, int toIndex);
}
