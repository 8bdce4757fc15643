package com.velbeno.gifshow.detail.jalratra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that can be dragged down: a vertical drag moves it, and on release its listener decides
 * (from the distance dragged) whether it goes away or springs back.
 */
public class NestedParentRelativeLayout extends RelativeLayout {
    private OnDragListener dragListener;
    private float downY;

    public interface OnDragListener {
        /** Dragged by dy pixels (down is positive). */
        void onDrag(float dy);

        /** Released after being dragged by dy pixels. */
        void onRelease(float dy);
    }

    public NestedParentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragListener == null) {
            return super.onTouchEvent(event);
        }
        float dy = Math.max(0f, event.getRawY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                dragListener.onDrag(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragListener.onRelease(dy);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
