/*
 * Global layout listener that infers soft keyboard opening and closing from changes in a decor
 * view's visible window frame. On each layout pass it measures the visible height and compares it
 * with the last accepted height. When the change is large enough, it calls the callback's
 * onKeyboardOpen or onKeyboardClose with the difference. KeyboardListenerRegistry creates it and
 * installs it on the decor view's ViewTreeObserver.
 */
package popup.window;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Both references are weak, so this listener does not keep the view or the callback alive
     * while it stays registered on the observer.
     */
    public final WeakReference viewRef;

    public final WeakReference listenerRef;

    /**
     * Last accepted visible height. The value 0 means nothing has been measured yet, so the next
     * pass only records a baseline and reports nothing.
     */
    public int lastHeight;

    public KeyboardLayoutListener(WeakReference viewRef, WeakReference listenerRef) {
        this.viewRef = viewRef;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onGlobalLayout() {
        View decorView = (View)viewRef.get();
        KeyboardListenerRegistry.KeyboardHeightListener listener = (KeyboardListenerRegistry.KeyboardHeightListener)listenerRef.get();
        // Once either referent has been collected, every later layout pass does nothing.
        if (decorView != null && listener != null) {
            Rect visibleRect = new Rect();
            decorView.getWindowVisibleDisplayFrame(visibleRect);
            int newHeight = visibleRect.height();
            if (lastHeight == 0) {
                lastHeight = newHeight;
            } else {
                if (lastHeight == newHeight) {
                    return;
                }

                // 可见高度变化超过视图高度的四分之一才回调
                int delta = decorView.getHeight() / 4;
                // Changes within a quarter of the view height are ignored and do not move the
                // baseline. Example: view 2000 px gives delta 500; visible 2000 to 1200 shrinks by
                // 800, so onKeyboardOpen(800) is called.
                if (lastHeight - newHeight > delta) {
                    listener.onKeyboardOpen(lastHeight - newHeight);
                    lastHeight = newHeight;
                } else if (newHeight - lastHeight > delta) {
                    listener.onKeyboardClose(newHeight - lastHeight);
                    lastHeight = newHeight;
                }
            }

        }
    }
}
