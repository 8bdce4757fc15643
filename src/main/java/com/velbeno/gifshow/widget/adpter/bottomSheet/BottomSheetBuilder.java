package com.velbeno.gifshow.widget.adpter.bottomSheet;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Builds a popup that shows one view at the bottom of the activity over a dimmed background.
 */
public class BottomSheetBuilder extends Popup.Builder {
    public BottomSheetBuilder(Activity activity) {
        super(activity);
        gravity = Gravity.BOTTOM;
    }

    /** Sets the view the sheet shows, full width. */
    public BottomSheetBuilder setContentView(View contentView) {
        setViewCallback((popup, inflater, parent, savedInstanceState) -> {
            contentView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return contentView;
        });
        return this;
    }

    /** Whether the back key and a touch outside the view close the sheet. */
    public BottomSheetBuilder setClosable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public BottomSheet buildSheet() {
        return (BottomSheet) build();
    }

    @Override
    public Popup createPopup() {
        return new BottomSheet(this);
    }

    /** The built sheet. */
    public static class BottomSheet extends Popup {
        public BottomSheet(BottomSheetBuilder builder) {
            super(builder);
        }

        /** Shows the sheet on its activity. */
        public BottomSheet showSheet() {
            show();
            return this;
        }
    }
}
