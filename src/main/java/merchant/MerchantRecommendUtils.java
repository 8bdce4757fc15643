package merchant;

import android.text.TextUtils;

import com.kuaishou.android.model.feed.MerchantRecommendUserFeed;

/**
 * Checks merchant recommend-user feed items.
 */
public final class MerchantRecommendUtils {
    private MerchantRecommendUtils() {
    }

    /** An item is shown only when it has an id. */
    public static boolean isValid(MerchantRecommendUserFeed feed) {
        return feed != null && !TextUtils.isEmpty(feed.getId());
    }
}
