package app.input;

import android.view.KeyEvent;

/**
 * Gets a key event before the page handles it; true consumes it.
 */
public interface KeyEventInterceptor {
    boolean intercept(int keyCode, KeyEvent event);
}
