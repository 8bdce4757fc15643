/*
 * Request data that Gson maps to the keys liveStreamFeed and sourceUrl. The fixed serialVersionUID
 * keeps Java-serialized copies readable while it stays unchanged.
 */
package app.subscribe;

import com.kuaishou.android.model.feed.LiveStreamFeed;

import java.io.Serializable;

public class LiveStreamParams implements Serializable {
    public static final long serialVersionUID = -7275140068725874577L;
    @com.google.gson.annotations.SerializedName("liveStreamFeed")
    public LiveStreamFeed mLiveStreamFeed;
    @com.google.gson.annotations.SerializedName("sourceUrl")
    public String mSourceUrl;
}
