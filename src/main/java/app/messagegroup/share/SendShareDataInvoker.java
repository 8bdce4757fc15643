/*
 * RxJava Function that holds the seven arguments of a sendShareData call and, when applied to a
 * MessagePlugin, makes that call and returns its result, so it can serve as a flatMap mapper.
 */
package app.messagegroup.share;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.GarneVioData;

public final class SendShareDataInvoker implements io.reactivex.functions.Function {
    public final int entryId;
    public final GifshowActivity activity;
    public final GarneVioData data;
    public final int mediaType;
    public final int source;
    public final String referUrl;
    public final String tag;

    public SendShareDataInvoker(int entryId, GifshowActivity activity, GarneVioData data, int mediaType, int source, String referUrl, String tag) {
        this.entryId = entryId;
        this.activity = activity;
        this.data = data;
        this.mediaType = mediaType;
        this.source = source;
        this.referUrl = referUrl;
        this.tag = tag;
    }

    /**
     * The argument order matches the constructor: entry id, activity, data, media type, source,
     * refer url, tag. Swapping the two int fields mediaType and source would still compile.
     */
    @Override
    public final Object apply(Object obj) {
        return ((MessagePlugin) obj).sendShareData(this.entryId, this.activity, this.data, this.mediaType, this.source, this.referUrl, this.tag);
    }
}
