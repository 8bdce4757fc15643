/*
 * Click listener that passes bind platform 5 to the presenter's protocol-checked bind. Which view
 * was tapped does not matter here.
 */
package loginpanel;

import android.view.View;

/** Binds WeChat (bind platform 5), after the protocol check. */
public final class WechatLoginClickListener implements View.OnClickListener {
    public final LoginPanelPresenter presenter;

    public WechatLoginClickListener(LoginPanelPresenter loginPanelPresenter) {
        this.presenter = loginPanelPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.bindWithProtocolCheck(5);
    }
}
