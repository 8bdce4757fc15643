/*
 * Consumer that builds an explicit intent from the configuration's activity, sets the ShareExtras
 * share url as its data and starts it from that same activity.
 */
package app.share4;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.UriRouterActivity;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the share url through {@link UriRouterActivity}.
 */
public final class ShareRouteStarter<T> implements Consumer<ShareConfiguration> {
    public final ShareExtras urlMgr;

    @Override
    public void accept(final ShareConfiguration conf) {
        if (PatchProxy.applyVoidOneRefs(conf, this, ShareRouteStarter.class, "1")) {
            return;
        }

        // An explicit component means only this activity receives the intent, whatever the data
        // uri is.
        ComponentName name = new ComponentName(conf.getActivity(), UriRouterActivity.class);
        Intent intent = new Intent();

        String shareUrl = urlMgr.getShareUrl();
        // A null share url throws NullPointerException here, before any intent is started.
        Intrinsics.checkNotNull(shareUrl);
        Uri detailUri = Uri.parse(shareUrl);
        intent.setData(detailUri);
        intent.setComponent(name);
        // The activity is read from conf a second time to start the intent.
        conf.getActivity().startActivity(intent);
    }

    public ShareRouteStarter(ShareExtras urlMgr) {
        this.urlMgr = urlMgr;
    }
}
