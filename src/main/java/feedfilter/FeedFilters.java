package feedfilter;

import android.text.TextUtils;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

import app.util3.Filter;

/**
 * The filters a home feed page goes through before it is shown, and how many first-page items are
 * searched for ads to move or drop.
 */
public final class FeedFilters {
    public static int firstPageAdScanCount = 5;

    private FeedFilters() {
    }

    /** Drops items without a photo id. */
    public static final class FirstPassFilter implements Filter<QPhoto> {
        @Override
        public boolean accept(QPhoto photo) {
            return TextUtils.isEmpty(photo.getPhotoId());
        }
    }

    /** Drops items of a type this app cannot show. */
    public static final class SecondPassFilter implements Filter<QPhoto> {
        @Override
        public boolean accept(QPhoto photo) {
            return photo.isUnknownType();
        }
    }

    /** Drops a photo that is already in the page. */
    public static final class ThirdPassFilter implements Filter<QPhoto> {
        private final Set<String> seen = new HashSet<>();

        @Override
        public boolean accept(QPhoto photo) {
            return !seen.add(photo.getPhotoId());
        }
    }

    /** Drops items without an author. */
    public static final class FourthPassFilter implements Filter<QPhoto> {
        @Override
        public boolean accept(QPhoto photo) {
            return photo.getUser() == null;
        }
    }
}
