/*
 * Click listener that passes bind platform 7 to the presenter's protocol-checked bind. Which view
 * was tapped does not matter here.
 */
package loginpanel;

import android.view.View;

/** Binds Sina (bind platform 7), after the protocol check. */
public final class SinaLoginClickListener implements View.OnClickListener {
    public final LoginPanelPresenter presenter;

    public SinaLoginClickListener(LoginPanelPresenter loginPanelPresenter) {
        this.presenter = loginPanelPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.bindWithProtocolCheck(7);
    }
}
