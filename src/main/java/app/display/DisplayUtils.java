package app.display;

import android.content.Context;

import com.kuaishou.llmerchant.R;

/**
 * Screen measures of the feed views.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The padding, in pixels, around a feed caption. */
    public static int getPadding(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.feed_caption_padding);
    }
}
