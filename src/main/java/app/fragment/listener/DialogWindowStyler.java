/*
 * Styles a dialog container's window when applied to it. It sets a transparent background and full
 * width, takes the height from the fragment, and sets an optional dim level.
 */
package app.fragment.listener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.velbeno.gifshow.fragment.DialogContainerFragment;

import app.util3.NullSafeUtils;

import env.AppEnvironment;

import utils.DisplayUtils;

public final class DialogWindowStyler implements NullSafeUtils.Consumer
{

    public final DialogContainerFragment fragment;

    public DialogWindowStyler(DialogContainerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void apply(Object object)
    {
        DialogContainerFragment fragment = this.fragment;
        // The applied object must be a Window, and anything else throws ClassCastException.
        Window window = (Window) object;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without an explicit height, either wrap the content or fill the parent
        if (fragment.windowHeight < 0 && !"sensitive_words".equals(fragment.getTag())) {
            // Landscape gets -2 (WRAP_CONTENT) and portrait gets -1 (MATCH_PARENT). The result is
            // stored back on the fragment, so later calls skip this step, while a fragment tagged
            // sensitive_words keeps its negative height unchanged.
            fragment.windowHeight = DisplayUtils.isLandscape(AppEnvironment.get().getContext()) ? -2 : -1;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, fragment.windowHeight);
        // A dimAmount of -1 or lower leaves the window's default dim as it is.
        if (fragment.dimAmount > -1.0F) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = fragment.dimAmount;
            window.setAttributes(attributes);
        }
    }
}
