/*
 * Reacts to a boolean on the account login presenter. TRUE disables the fetch-code button when it
 * is visible and hides the fetch-code text; FALSE enables the button and shows the text.
 */
package app.login.ui;

import android.view.View;
import android.widget.TextView;

public final class ErrorVisibilityConsumer implements io.reactivex.functions.Consumer {
    public final AccountLoginPresenter host;

    @Override // rxfunction.Consumer
    public final void accept(Object obj) {
        AccountLoginPresenter accountLoginPresenter = this.host;
        Boolean bool = (Boolean) obj;
        View view = accountLoginPresenter.fetchCodeButton;
        // A hidden or unbound button keeps its current enabled state.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            accountLoginPresenter.setCodeButtonEnabled(!bool.booleanValue());
        }
        TextView textView = accountLoginPresenter.fetchCodeText;
        if (textView != null) {
            textView.setVisibility(bool.booleanValue() ? View.GONE : View.VISIBLE);
        }
    }

    public ErrorVisibilityConsumer(AccountLoginPresenter host) {
        this.host = host;
    }
}
