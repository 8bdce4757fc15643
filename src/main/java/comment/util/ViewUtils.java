package comment.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.widget.TextView;

/** Colour helpers of the comment views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setTextColor(TextView view, ColorStateList color) {
        if (view != null && color != null) {
            view.setTextColor(color);
        }
    }

    /** The colour resource for the context's theme: the first in night mode, else the second. */
    public static int resolveAttr(Context context, int nightColorRes, int dayColorRes) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES ? nightColorRes : dayColorRes;
    }
}
