/*
 * Records the protocol checkbox state in protocolChecked, which SubmitClickListener and
 * FocusRequestConsumer read. It also recolors the fetch-code text: the disabled color while a
 * fetch runs, and the accent color otherwise.
 */
package app.login.ui;

import android.widget.TextView;

import java.util.Objects;
import com.kuaishou.llmerchant.R;

public final class TextColorConsumer implements io.reactivex.functions.Consumer {
    public final AccountLoginPresenter host;

    @Override // rxfunction.Consumer
    public final void accept(Object obj) {
        AccountLoginPresenter accountLoginPresenter = this.host;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(accountLoginPresenter);
        // The color depends only on codeFetching, not on the received value, so a FALSE still sets
        // the accent color when no fetch is running.
        accountLoginPresenter.protocolChecked = bool.booleanValue();
        TextView textView = accountLoginPresenter.fetchCodeText;
        if (textView != null) {
            if (accountLoginPresenter.codeFetching) {
                textView.setTextColor(accountLoginPresenter.getResources().getColor(R.color.login_fetch_code_disabled));
            } else {
                textView.setTextColor(accountLoginPresenter.getResources().getColor(R.color.accent_color));
            }
        }
    }

    public TextColorConsumer(AccountLoginPresenter host) {
        this.host = host;
    }
}
