/*
 * Writes values that apply to a whole page of results, namely source, list-load sequence id,
 * stream type and in-page position, onto each QPhoto in place. The first three methods do nothing
 * when CollectionUtils reports the list empty.
 */
package app.feed2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import utility.CollectionUtils;

public class QPhotoUtils {
    public static void setSourceAndLoadSequence(List<QPhoto> list, int source, String loadSequenceId) {
        if (PatchProxy.applyVoidObjectIntObject(QPhotoUtils.class, "1", null, list, source, loadSequenceId)) {
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (QPhoto qPhoto : list) {
                qPhoto.setSource(source);
                // Source is set before this call, so a photo whose sequence-id setter throws keeps
                // its new source; the exception is printed and the loop goes on to the next photo.
                try {
                    qPhoto.setListLoadSequenceID(loadSequenceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setListLoadSequenceId(List<QPhoto> list, String loadSequenceId) {
        if (PatchProxy.applyVoidTwoRefs(list, loadSequenceId, null, QPhotoUtils.class, "5")) {
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (QPhoto qPhoto : list) {
                try {
                    // A failure is caught per photo, so one bad photo does not stop the rest from
                    // being updated.
                    qPhoto.setListLoadSequenceID(loadSequenceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setStreamType(List<QPhoto> list, int streamType) {
        if (PatchProxy.applyVoidObjectInt(QPhotoUtils.class, "3", null, list, streamType)) {
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (QPhoto qPhoto : list) {
                // Unlike the sequence-id setters, this call has no try block, so an exception from
                // one photo ends the loop and leaves later photos unchanged.
                qPhoto.setFeedStreamType(streamType);
            }
        }
    }

    // Numbers the photos that allPhotos holds beyond the size of previousPhotos, starting at 0.
    public static void assignPositionsInPage(@androidx.annotation.NonNull List<QPhoto> previousPhotos, @androidx.annotation.NonNull List<QPhoto> allPhotos) {
        if (PatchProxy.applyVoidTwoRefs(previousPhotos, allPhotos, null, QPhotoUtils.class, "9")) {
            return;
        }
        int size = previousPhotos.size();
        int newCount = allPhotos.size() - size;
        // With previousPhotos of size 3 and allPhotos of size 5, allPhotos items 3 and 4 get positions 0 and 1; if
        // allPhotos is no longer than previousPhotos, nothing changes.
        for (int i = 0; i < newCount; i++) {
            // Positions start again from 0 for each page instead of continuing from the earlier
            // photos' count.
            allPhotos.get(i + size).setPositionInPage(i);
        }
    }
}
