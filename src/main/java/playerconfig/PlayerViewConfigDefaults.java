package playerconfig;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The default answers of a PlayerViewConfig: off, surface mode 1 (a TextureView; the player frame
 * needs a concrete type), style 0 (no foreground colour), a plain ImageView as the cover.
 */
public final class PlayerViewConfigDefaults {
    private PlayerViewConfigDefaults() {
    }

    public static boolean isEnabled(PlayerViewConfig config) {
        return false;
    }

    public static int getMode(PlayerViewConfig config) {
        return 1;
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
