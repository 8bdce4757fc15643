package comment.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

/** Style helpers of comment rows. */
public final class CommentStyleUtils {
    private CommentStyleUtils() {
    }

    /** Whether the context shows the light (day) theme. */
    public static boolean isLightTheme(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode != Configuration.UI_MODE_NIGHT_YES;
    }

    /** Shows the recommendation text in its view. */
    public static void bindRecommendDesc(View view, String recommendDesc) {
        if (view instanceof TextView) {
            ((TextView) view).setText(recommendDesc);
        }
    }

    /** The colour resource for the context's theme: the first in night mode, else the second. */
    public static int selectColorRes(Context context, int nightColorRes, int dayColorRes) {
        return comment.util.ViewUtils.resolveAttr(context, nightColorRes, dayColorRes);
    }
}
