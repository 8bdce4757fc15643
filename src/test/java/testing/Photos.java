package testing;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;

/** Feed items for tests. */
public final class Photos {
    private Photos() {
    }

    /** A video photo with this id. */
    public static QPhoto photo(String id) {
        CommonMeta meta = new CommonMeta();
        meta.mId = id;
        VideoFeed feed = new VideoFeed();
        feed.set(meta);
        return new QPhoto(feed);
    }
}
