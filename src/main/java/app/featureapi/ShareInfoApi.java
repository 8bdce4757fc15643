/*
 * PostPlugin contract that requests a ShareInfo for a source and start and end longs, emitted as
 * an Observable; ShareInfo is a plain public-field holder.
 */
package app.featureapi;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import app.util3.PostPlugin;

public interface ShareInfoApi extends PostPlugin {

    public static class ShareInfo
    {
        public String invalidReason;
        public long id;
        public boolean enabled;
    }

    Observable<ShareInfo> requestShareInfo(GifshowActivity activity, String source, long start, long end);


}
