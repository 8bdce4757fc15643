/*
 * One shared instance can serve any number of views; its onClick body is empty.
 */
package app.krn.ui;

import android.view.View;

public final class NoOpClickListenerTwo implements View.OnClickListener {

    public static final NoOpClickListenerTwo INSTANCE = new NoOpClickListenerTwo();

    @Override
    public final void onClick(View v) {
        // 拦截点击，不做处理
    }
}
