/*
 * Extends the popup library's builder with dialog-style setters that return this builder type for
 * chaining. Most forward to base setters, while the back, offset and customization settings are
 * only stored in public fields.
 */
package de3;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

/**
 * Builds a dialog-style popup: its content, background, listener, and how outside touches and back
 * dismiss it.
 */
public class DialogBuilder extends Popup.Builder {
    public boolean disableBack;
    /**
     * Back press dismisses by default; disableBack and backCustomized start false.
     */
    public boolean backDismiss = true;
    public boolean backCustomized;
    public int offsetX;
    public int offsetY;

    public DialogBuilder(@NonNull Activity activity) {
        super(activity);
    }

    public DialogBuilder setTouchOutsideDismiss(boolean dismiss) {
        return setCanceledOnTouchOutside(dismiss);
    }

    public DialogBuilder setBackDismiss(boolean dismiss) {
        // Stores the flag only; no base setting is changed.
        backDismiss = dismiss;
        return this;
    }

    public DialogBuilder setCustomizeAnimIn(PopupInterface.AnimationCallback callback) {
        return setInAnimationCallback(callback);
    }

    public DialogBuilder setCustomizeAnimOut(PopupInterface.AnimationCallback callback) {
        return setOutAnimationCallback(callback);
    }

    /** How touches outside the popup are taken. */
    public DialogBuilder setPopupOption(KwaiDialogOption option) {
        // Both touch fields are overwritten from the option, so a setting made earlier is
        // replaced.
        touchPassThrough = option.touchPassThrough;
        canceledOnTouchOutside = option.canceledOnTouchOutside;
        return this;
    }

    /** Whether touches outside go to the popup (true) or pass to the page beneath. */
    public DialogBuilder setTouchOutsideInterceptPopup(boolean intercept) {
        // The base field holds the opposite sense, so passing true here stores
        // penetrateOutsideTouch as false.
        penetrateOutsideTouch = !intercept;
        return this;
    }

    public DialogBuilder setBackCustomized(boolean customized) {
        // Only recorded, like backDismiss.
        backCustomized = customized;
        return this;
    }

    public DialogBuilder setPopupView(PopupInterface.ViewCallback view) {
        return setViewCallback(view);
    }

    public DialogBuilder setBackgroundDrawable(Drawable background) {
        return setBackground(background);
    }

    public DialogBuilder setListener(PopupInterface.OnVisibilityListener listener) {
        return setOnVisibilityListener(listener);
    }

    public DialogBuilder setOffsetX(int offset) {
        // The offsets are kept only in offsetX and offsetY; nothing in this builder passes them to
        // the base builder.
        offsetX = offset;
        return this;
    }

    public DialogBuilder setOffsetY(int offset) {
        offsetY = offset;
        return this;
    }
}
