/*
 * Single shared listener whose onClick receives the clicked view and does nothing with it.
 */
package app.krn.ui;

import android.view.View;

public final class NoOpClickListenerOne implements View.OnClickListener {

    public static final NoOpClickListenerOne INSTANCE = new NoOpClickListenerOne();

    @Override
    public final void onClick(View v) {
        // 拦截点击，不做处理
    }
}
