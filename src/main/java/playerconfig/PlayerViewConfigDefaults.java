package playerconfig;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/** The default answers of a PlayerViewConfig: off, mode and style 0, a plain ImageView. */
public final class PlayerViewConfigDefaults {
    private PlayerViewConfigDefaults() {
    }

    public static boolean isEnabled(PlayerViewConfig config) {
        return false;
    }

    public static int getMode(PlayerViewConfig config) {
        return 0;
    }

    public static boolean isActive(PlayerViewConfig config) {
        return false;
    }

    public static int getStyle(PlayerViewConfig config) {
        return 0;
    }

    public static ImageView createImageView(PlayerViewConfig config, Context context, ViewGroup viewGroup) {
        return new ImageView(context);
    }
}
