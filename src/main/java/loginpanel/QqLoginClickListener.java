/*
 * Click listener that passes bind platform 6 to the presenter's protocol-checked bind. Which view
 * was tapped does not matter.
 */
package loginpanel;

import android.view.View;

/** Binds QQ (bind platform 6), after the protocol check. */
public final class QqLoginClickListener implements View.OnClickListener {
    public final LoginPanelPresenter presenter;

    public QqLoginClickListener(LoginPanelPresenter loginPanelPresenter) {
        this.presenter = loginPanelPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.bindWithProtocolCheck(6);
    }
}
