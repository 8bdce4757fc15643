package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;

import f0.a_2;

/**
 * Scroll control and scroll-event hooks per view.
 */
public interface ScrollViewBridge extends Readiness {
    void setScrollBarVisible(@a_2 View view, boolean visible);
    void onScrollEnd(@a_2 View view, V8Function callback);
    void stopScroll(@a_2 View view);
    void scrollToTop(@a_2 View view);
    void setScrollEnabled(@a_2 View view, boolean enabled);
    void startScroll(@a_2 View view);
    void setScrollY(@a_2 View view, int scrollY);
    void scrollTo(@a_2 View view, int x, int y);
    void setScrollSpeed(@a_2 View view, float speed);
    void setScrollX(@a_2 View view, int scrollX);
    void fling(@a_2 View view, float velocityX, float velocityY);
    void onScrollStart(@a_2 View view, V8Function callback);
    View createView(@a_2 Context context);
    /**
     * This is the only method without a view argument, and position is an int.
     */
    void scrollToPosition(int position);
    void setScrollTarget(@a_2 View view, View target);
    void onScroll(@a_2 View view, V8Function callback);
    /**
     * Returns an int, matching the int scroll setters.
     */
    int getScrollOffset(@a_2 View view);
}
