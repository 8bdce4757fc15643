package pendant;

import android.view.View;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;

import config.ConfigCenter;
import configs.CommentSwitchConfig;
import filter.Condition;

/** Shows a user's avatar pendant on a comment when the comment switch config lets it. */
public final class PendantUtils {
    /** A pendant the app draws from its own resources (one just put on, before the server has its pictures). */
    public static final int LOCAL_PENDANT_TYPE = 1;

    private PendantUtils() {
    }

    public static boolean isLocalPendant(int pendantType) {
        return pendantType == LOCAL_PENDANT_TYPE;
    }

    /** Shows the first pendant picture when the config passes the condition; hides the view otherwise. */
    public static void bindPendant(KwaiImageView view, CDNUrl[] urls, Condition condition) {
        CommentSwitchConfig config = ConfigCenter.get(CommentSwitchConfig.class);
        if (config != null && condition.apply(config) && urls != null && urls.length > 0) {
            view.setVisibility(View.VISIBLE);
            view.setImageURI(urls[0].getUrl());
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
