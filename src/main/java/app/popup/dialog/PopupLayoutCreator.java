/*
 * Builds the view for a popup from a layout resource, wrapped in a FrameLayout that carries the
 * dim background. onCreateView inflates the layout, tags its root with a fixed id and puts it
 * inside the wrapper. onDestroyView hands the creator and popup to PopupCancelNotifier.
 */
package app.popup.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import popup.window.PopupCancelNotifier;

public class PopupLayoutCreator implements PopupInterface.OnViewStateCallback {

    public final int layoutRes;

    public PopupLayoutCreator(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull Popup popup, @NonNull LayoutInflater inflater,
                  @NonNull ViewGroup container, Bundle savedState) {
        FrameLayout animationWrapper = new FrameLayout(container.getContext());
        // Inflated against container for its layout params but not attached; the root must be a
        // ViewGroup or the cast throws ClassCastException.
        ViewGroup content = (ViewGroup) inflater.inflate(layoutRes, container, false);
        content.setId(R.id.widget_popup_bottom_anim_view);

        animationWrapper.addView(content);

        // The container's own background is cleared so the wrapper's background is the only one
        // drawn behind the content.
        container.setBackground(null);
        if (popup.getBackground() != null) {
            animationWrapper.setBackground(popup.getBackground());
        } else {
            ColorDrawable coverDrawable = new ColorDrawable(Color.BLACK);
            // 76 of 255 makes the default cover about 30 percent opaque black, used only when the
            // popup supplies no background.
            coverDrawable.setAlpha(76);
            animationWrapper.setBackground(coverDrawable);
        }
        return animationWrapper;
    }

    @Override
    public void onDestroyView(Popup info) {
        PopupCancelNotifier.notifyCancel(this, info);
    }
}
