/*
 * Stateless singleton listener; each click reaches onClick and ends there without effect.
 */
package app.krn.ui;

import android.view.View;

public final class NoOpClickListenerThree implements View.OnClickListener {

    public static final NoOpClickListenerThree INSTANCE = new NoOpClickListenerThree();

    @Override
    public final void onClick(View v) {
        // 拦截点击，不做处理
    }
}
