package searchlog;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.entity.QPhoto;

/** Params of search log events. */
public class SearchLogUtils {

    /**
     * The params of a caption keyword click: the keyword, its query id, the caption search session
     * and, with a photo, the photo and its author. Null values are left out.
     */
    public static JsonObject buildKeywordParams(QPhoto photo, String keyword, String queryId, String sessionId) {
        JsonObject params = new JsonObject();
        params.addProperty("keyword", keyword);
        params.addProperty("query_id", queryId);
        params.addProperty("search_session_id", sessionId);
        if (photo != null) {
            params.addProperty("photo_id", photo.getPhotoId());
            params.addProperty("author_id", photo.getUserId());
        }
        return params;
    }
}
