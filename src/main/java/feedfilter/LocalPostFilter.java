package feedfilter;

import com.google.common.collect.Multimap;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.Set;

import app.util3.Filter;
import common.LocalPostCache;

/**
 * Accepts a server photo that the user posted from this device: it is noted in localPosts (to be
 * replaced by the local copy) and in removed under "local_post".
 */
public final class LocalPostFilter implements Filter<QPhoto> {
    public final Multimap<String, QPhoto> removed;
    public final Set<QPhoto> localPosts;

    public LocalPostFilter(Multimap removed, Set localPosts) {
        this.removed = removed;
        this.localPosts = localPosts;
    }

    @Override
    public boolean accept(QPhoto photo) {
        if (photo.getPhotoId() == null || !LocalPostCache.sPhotoMap.containsKey(photo.getPhotoId())) {
            return false;
        }
        localPosts.add(photo);
        removed.put("local_post", photo);
        return true;
    }
}
