package com.velbeno.gifshow.album.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import widget.EmptyTouchItemsProvider;
import widget.UserTouchHandler;

/**
 * A RecyclerView that knows whether the user is touching it, and polls its scroll position (message
 * 100 on the main looper) until the touch has ended and the position stops changing.
 */
public class UserTouchRecyclerView extends RecyclerView {
    /** How long to wait between two scroll-position checks. */
    public static final long SCROLL_CHECK_DELAY_MS = 50;

    public boolean touching;
    public boolean scrolling;
    public int lastScrollX = Integer.MIN_VALUE;
    public int lastScrollY = Integer.MIN_VALUE;
    public final Lazy<Handler> scrollHandler = LazyKt.lazy(new UserTouchHandler(this));
    public final Lazy<List<TouchItem>> touchItems = LazyKt.lazy(EmptyTouchItemsProvider.INSTANCE);

    public UserTouchRecyclerView(Context context) {
        super(context);
    }

    public UserTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            if (!scrolling) {
                scrolling = true;
                scheduleScrollCheck();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void scheduleScrollCheck() {
        scrollHandler.getValue().sendEmptyMessageDelayed(100, SCROLL_CHECK_DELAY_MS);
    }

    /** One item of the list that reacts to the user's touch. */
    public static class TouchItem {
    }
}
