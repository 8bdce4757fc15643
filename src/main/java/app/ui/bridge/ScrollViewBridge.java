/*
 * Declares the scroll operations for a scroll view created from a Context: scroll offsets and
 * targets, programmatic scrolling and fling, speed, enabling and scroll bar visibility, and
 * V8Function callbacks for scroll start, scroll and scroll end.
 */
package app.ui.bridge;

import android.content.Context;
import android.view.View;

import app.factory.Readiness;

import com.tkruntime.v8.V8Function;

import androidx.annotation.NonNull;

public interface ScrollViewBridge extends Readiness {
    void setScrollBarVisible(@NonNull View view, boolean visible);
    void onScrollEnd(@NonNull View view, V8Function callback);
    void stopScroll(@NonNull View view);
    void scrollToTop(@NonNull View view);
    void setScrollEnabled(@NonNull View view, boolean enabled);
    void startScroll(@NonNull View view);
    void setScrollY(@NonNull View view, int scrollY);
    void scrollTo(@NonNull View view, int x, int y);
    void setScrollSpeed(@NonNull View view, float speed);
    void setScrollX(@NonNull View view, int scrollX);
    void fling(@NonNull View view, float velocityX, float velocityY);
    void onScrollStart(@NonNull View view, V8Function callback);
    View createView(@NonNull Context context);
    /**
     * Apart from createView, this is the only method here that takes no View, so it cannot address
     * a particular scroll view.
     */
    void scrollToPosition(int position);
    void setScrollTarget(@NonNull View view, View target);
    void onScroll(@NonNull View view, V8Function callback);
    int getScrollOffset(@NonNull View view);
}
