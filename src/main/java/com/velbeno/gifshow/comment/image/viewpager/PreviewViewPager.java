package com.velbeno.gifshow.comment.image.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The image preview's pager. Besides paging sideways it tells its move listeners while the shown
 * image is dragged up or down, and its reset listener when that drag ends.
 */
public class PreviewViewPager extends ViewPager {
    /** Told of each step of a vertical drag: the touch point and how far it is from where the drag began. */
    public interface OnMoveListener {
        void onMove(View view, float x, float y, float deltaX, float deltaY);
    }

    /** Told when a vertical drag ends and the image goes back in place. */
    public interface OnMoveResetListener {
        void onMoveReset(View view);
    }

    private final List<OnMoveListener> moveListeners = new ArrayList<>();
    private OnMoveResetListener moveResetListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean moving;

    public PreviewViewPager(Context context) {
        this(context, null);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnMoveListener(OnMoveListener listener) {
        moveListeners.remove(listener);
    }

    public void setOnMoveResetListener(OnMoveResetListener listener) {
        moveResetListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                if (!moving && Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(deltaX)) {
                    moving = true;
                }
                if (moving) {
                    for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
                        listener.onMove(this, event.getX(), event.getY(), deltaX, deltaY);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    moving = false;
                    if (moveResetListener != null) {
                        moveResetListener.onMoveReset(this);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** The page shown now. */
    public int getCurrentIndex() {
        return getCurrentItem();
    }
}
