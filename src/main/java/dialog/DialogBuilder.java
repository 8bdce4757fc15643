/*
 * Builds a Popup that, when given an anchor view, places itself beside that anchor. createPopup
 * sets gravity to top-start when an anchor exists, so the later translations count from the
 * parent's top-left corner. The created popup's bindViews posts placeNextToAnchor to run after
 * layout. That method moves the popup to the chosen side, centred on the other axis, with offset
 * as the gap. Setters chain, and setPosition replaces offset, so addMargin must be called after
 * it.
 */
package dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.library.widget.popup.common.Popup;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

/**
 * The bubble popup's builder (bubble.BubblePopup): a Popup placed next to an anchor view, on the
 * side given by position (Gravity.TOP, BOTTOM, LEFT or RIGHT) and offset px away from it.
 */
public class DialogBuilder extends Popup.Builder {
    @Nullable
    public View anchor;
    public int position = Gravity.BOTTOM;
    public int offset;
    /** Whether this popup keeps other popups from showing with it. */
    public boolean exclusive;

    public DialogBuilder(@NonNull Activity activity) {
        super(activity);
        dimBackground = false;
    }

    /** Colour behind the popup; 0 leaves the screen undimmed. */
    public DialogBuilder setBackgroundColor(int color) {
        background = color != 0 ? new ColorDrawable(color) : null;
        // A colour background still leaves the dim layer off.
        dimBackground = false;
        return this;
    }

    /** Extra distance between the anchor and the popup, added to the offset. */
    public DialogBuilder addMargin(int margin) {
        offset += margin;
        return this;
    }

    public DialogBuilder setAnchor(@Nullable View anchor) {
        this.anchor = anchor;
        return this;
    }

    public DialogBuilder setPosition(int position, int offset) {
        this.position = position;
        this.offset = offset;
        return this;
    }

    public DialogBuilder setDialogOption(@NonNull KwaiDialogOption option) {
        touchPassThrough = option.touchPassThrough;
        canceledOnTouchOutside = option.canceledOnTouchOutside;
        return this;
    }

    @Override
    public Popup createPopup() {
        if (anchor != null) {
            // Without an anchor the builder's own gravity is left as set.
            gravity = Gravity.TOP | Gravity.START;
        }
        return new Popup(this) {
            @Override
            protected void bindViews(@Nullable android.os.Bundle savedInstanceState) {
                super.bindViews(savedInstanceState);
                final View view = getPopupView();
                if (anchor != null && view != null) {
                    // Posting defers placement until the popup has been measured; before layout
                    // getWidth and getHeight would be 0.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            placeNextToAnchor(view);
                        }
                    });
                }
            }
        };
    }

    void placeNextToAnchor(View view) {
        int[] anchorAt = new int[2];
        int[] parentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        ((View) view.getParent()).getLocationInWindow(parentAt);
        // Converts the anchor's window position into the parent's coordinates. Example: anchor at
        // (200, 500) and parent at (0, 80) give left 200, top 420.
        float left = anchorAt[0] - parentAt[0];
        float top = anchorAt[1] - parentAt[1];
        switch (position) {
            case Gravity.TOP:
                // Example with those numbers: anchor width 100 and popup width 60 give x = 200 +
                // 20 = 220; popup height 40 and offset 8 give y = 420 - 40 - 8 = 372.
                view.setTranslationX(left + (anchor.getWidth() - view.getWidth()) / 2f);
                view.setTranslationY(top - view.getHeight() - offset);
                break;
            case Gravity.LEFT:
                view.setTranslationX(left - view.getWidth() - offset);
                view.setTranslationY(top + (anchor.getHeight() - view.getHeight()) / 2f);
                break;
            case Gravity.RIGHT:
                view.setTranslationX(left + anchor.getWidth() + offset);
                view.setTranslationY(top + (anchor.getHeight() - view.getHeight()) / 2f);
                break;
            // Handles BOTTOM and also any value matching no case above, such as Gravity.START,
            // which differs from Gravity.LEFT.
            default:
                view.setTranslationX(left + (anchor.getWidth() - view.getWidth()) / 2f);
                view.setTranslationY(top + anchor.getHeight() + offset);
                break;
        }
    }
}
