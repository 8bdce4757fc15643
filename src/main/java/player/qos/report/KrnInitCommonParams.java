package player.qos.report;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

import dd0.PopupConfig;

/**
 * The egg popups' checks and helpers: whether a request may pop up, which video URL to play, and
 * the JSON the player is given.
 */
public final class KrnInitCommonParams {
    public static final KrnInitCommonParams INSTANCE = new KrnInitCommonParams();

    private static final Gson GSON = new Gson();

    private KrnInitCommonParams() {
    }

    /** A request may pop up when its config names the scene and the activity it belongs to. */
    public static boolean checkCanPopup(PopupConfig config) {
        return config != null && !TextUtils.isEmpty(config.getSceneId()) && config.getActivityInfo() != null;
    }

    /** The first non-empty URL of the list, or "" when there is none. */
    public static String selectUrl(List<CDNUrl> urls) {
        if (urls != null) {
            for (CDNUrl url : urls) {
                if (url != null && !TextUtils.isEmpty(url.getUrl())) {
                    return url.getUrl();
                }
            }
        }
        return "";
    }

    public static boolean isAvailable(PopupConfig config) {
        return config != null;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
