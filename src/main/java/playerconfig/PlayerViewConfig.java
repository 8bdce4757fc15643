package playerconfig;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/** How the player's views are set up; PlayerViewConfigDefaults gives each answer's default. */
public interface PlayerViewConfig {
    boolean isEnabled();

    int getMode();

    boolean isActive();

    int getStyle();

    ImageView createImageView(Context context, ViewGroup viewGroup);
}
