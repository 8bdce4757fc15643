package screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DimenUtil {
    public static DisplayMetrics getDisplayMetrics(Resources resources) {
        return resources.getDisplayMetrics();
    }
}
