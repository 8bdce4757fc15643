package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * The bottom-sheet behavior of the KRN sheets: material's behavior, with its drag helper open as
 * {@code dragHelper} once the sheet is laid out, so that its scroller can be given another duration.
 */
public class FixedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public ViewDragHelper dragHelper;

    public FixedBottomSheetBehavior() {
    }

    public FixedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        dragHelper = viewDragHelper;
        return handled;
    }
}
