package app.feed2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import utility.CollectionUtils;

public class QPhotoUtils {
    public static void setSourceAndLoadSequence(List<QPhoto> list, int i, String str) {
        if (PatchProxy.applyVoidObjectIntObject(QPhotoUtils.class, "1", null, list, i, str)) {
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (QPhoto qPhoto : list) {
                qPhoto.setSource(i);
                // The source is set first, so when setListLoadSequenceID throws, the trace is
                // printed, the photo keeps its new source and the loop goes on.
                try {
                    qPhoto.setListLoadSequenceID(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setListLoadSequenceId(List<QPhoto> list, String str) {
        if (PatchProxy.applyVoidTwoRefs(list, str, null, QPhotoUtils.class, "5")) {
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (QPhoto qPhoto : list) {
                try {
                    qPhoto.setListLoadSequenceID(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setStreamType(List<QPhoto> list, int i) {
        if (PatchProxy.applyVoidObjectInt(QPhotoUtils.class, "3", null, list, i)) {
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (QPhoto qPhoto : list) {
                qPhoto.setFeedStreamType(i);
            }
        }
    }

    // Numbers the photos that list2 holds beyond the size of list, starting at 0.
    public static void assignPositionsInPage(@androidx.annotation.NonNull List<QPhoto> list, @androidx.annotation.NonNull List<QPhoto> list2) {
        if (PatchProxy.applyVoidTwoRefs(list, list2, null, QPhotoUtils.class, "9")) {
            return;
        }
        int size = list.size();
        int size2 = list2.size() - size;
        // With list of size 3 and list2 of size 5, list2 items 3 and 4 get positions 0 and 1; if
        // list2 is no longer than list, nothing changes.
        for (int i = 0; i < size2; i++) {
            list2.get(i + size).setPositionInPage(i);
        }
    }
}
