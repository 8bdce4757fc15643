/*
 * A Filter tagged "unknown_feed" that accepts a photo exactly when the photo reports an unknown
 * type, unless PatchProxy first supplies a Boolean.
 */
package app.pagelist;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import app.photofilter.Filter;

/**
 * UnknownFeed过滤器
 * 此filter用于过滤未知类型的数据
 */
public final class UnknownFeedFilter implements Filter {

    @Override
    public String getTag() {
        return "unknown_feed";
    }

    @SuppressWarnings("unchecked" )
    @Override
    public boolean accept(Object o) {
        // The argument must be a QPhoto, because the cast runs before the PatchProxy check.
        QPhoto photo = (QPhoto) o;
        Object apply =
        PatchProxy.applyOneRefs(photo, this, UnknownFeedFilter.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean)apply).booleanValue();
        }
        return  photo.isUnknownType();
    }
}
