/*
 * Function1 that copies four captured strings (subtitle, title, share url and cover url) into a
 * CoverRequest.ShareImageSource and returns Unit. A patch hook keyed on ShareConfigHelper can
 * replace the whole step and return its own result.
 */
package app.share4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.share.ShareConfigHelper;
import kotlin.jvm.functions.Function1;
import app.model.CoverRequest;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShareConfigApplier implements Function1 {
    public final String subTitle;
    public final String title;
    public final String shareUrl;
    public final String coverUrl;

    @Override
    public final Object invoke(Object o) {
        String subTitle = this.subTitle;
        String title = this.title;
        String shareUrl = this.shareUrl;
        String coverUrl = this.coverUrl;
        // An argument of any other type throws ClassCastException here.
        CoverRequest.ShareImageSource imageSource = (CoverRequest.ShareImageSource) o;
        if (PatchProxy.isSupport2(ShareConfigHelper.class, "14")) {
            // The patch receives the four strings and the image source, with no receiver; a
            // non-sentinel result skips the copy.
            Object patched = PatchProxy.apply(new Object[]{subTitle, title, shareUrl, coverUrl, imageSource}, null,
                    ShareConfigHelper.class, "14");
            if (patched != PatchProxyResult.class) {
                return (Unit) patched;
            }
        }
        // Throws if the image source is null, before any field is written.
        Intrinsics.checkNotNullParameter(imageSource, "$this$createDefaultConfig");
        imageSource.mSubTitle = subTitle;
        imageSource.mTitle = title;
        imageSource.mShareUrl = shareUrl;
        imageSource.mCoverUrl = coverUrl;
        Unit unit = Unit.INSTANCE;
        // The exit notification is only reached on the unpatched path.
        PatchProxy.onMethodExit(ShareConfigHelper.class, "14");
        return unit;
    }

    public ShareConfigApplier(String subTitleValue, String titleValue, String shareUrlValue, String coverUrlValue) {
        this.subTitle = subTitleValue;
        this.title = titleValue;
        this.shareUrl = shareUrlValue;
        this.coverUrl = coverUrlValue;
    }
}
