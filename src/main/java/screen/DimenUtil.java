package screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DimenUtil {
    public static DisplayMetrics getDisplayMetrics(Resources resources) {
        return resources.getDisplayMetrics();
    }

    public static int getPixelSize(Resources resources, int dimenRes) {
        return resources.getDimensionPixelSize(dimenRes);
    }
}
