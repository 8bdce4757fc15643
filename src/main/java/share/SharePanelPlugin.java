package share;

import android.app.Activity;

import com.velbeno.gifshow.entity.QPhoto;

/** Shows the share panel of a photo; the panel type picks which panel. */
public interface SharePanelPlugin {
    void showSharePanel(Activity activity, String source, QPhoto photo, int panelType);
}
