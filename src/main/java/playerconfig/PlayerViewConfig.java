package playerconfig;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/** How the player's views are set up; PlayerViewConfigDefaults gives each answer's default. */
public interface PlayerViewConfig {
    /** Whether the player frame refreshes and shows its cover when its page stops. */
    boolean isEnabled();

    /** The player frame's default surface type: 2 a SurfaceView, any other non-zero a TextureView. */
    int getMode();

    /** Whether a TextureView frame skips showing its cover when idle. */
    boolean isActive();

    /** The player frame's foreground colour; 0 for none. */
    int getStyle();

    /** The player frame's cover view. */
    ImageView createImageView(Context context, ViewGroup viewGroup);
}
