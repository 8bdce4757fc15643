package post.bridge;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.PostStatus;

import java.util.Comparator;

/** The user's just uploaded photos (UPLOAD_COMPLETE) before photos with no upload state; otherwise list order. */
public class PhotoSortComparator<T extends QPhoto> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return Boolean.compare(second.getFeedStatus() == PostStatus.UPLOAD_COMPLETE,
                first.getFeedStatus() == PostStatus.UPLOAD_COMPLETE);
    }
}
