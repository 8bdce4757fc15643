/*
 * Contract for registering key-event interceptors and dispatching keys to them. The list is an
 * interface constant, so every implementation shares the same interceptors.
 */
package app.util3;

import android.view.KeyEvent;

import app.input.KeyEventInterceptor;

import java.util.LinkedList;
import java.util.List;

public interface KeyEventInterceptorRegistry {
    static final List<KeyEventInterceptor> interceptors = new LinkedList<>();


    void addInterceptor(KeyEventInterceptor interceptor);

    /**
     * @return 是否消费向下分发
     */
    boolean dispatchKeyEvent(int keyCode, KeyEvent event);

    public void removeInterceptor(KeyEventInterceptor interceptor);
}
