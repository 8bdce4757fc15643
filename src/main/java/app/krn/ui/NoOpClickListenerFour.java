/*
 * One shared stateless instance; onClick ignores its view and returns at once.
 */
package app.krn.ui;

import android.view.View;

public final class NoOpClickListenerFour implements View.OnClickListener {

    public static final NoOpClickListenerFour INSTANCE = new NoOpClickListenerFour();

    @Override
    public final void onClick(View v) {
        // 拦截点击，不做处理
    }
}
