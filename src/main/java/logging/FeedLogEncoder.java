package logging;

import com.google.gson.Gson;
import com.velbeno.gifshow.log.model.FeedLogCtx;

/**
 * Writes a feed's log context as the JSON string that a photo log package carries.
 */
public final class FeedLogEncoder {

    private FeedLogEncoder() {
    }

    public static String encode(FeedLogCtx feedLogCtx) {
        return feedLogCtx == null ? "" : new Gson().toJson(feedLogCtx);
    }
}
