package app.login.ui;

import android.widget.TextView;

import java.util.Objects;

public final class TextColorConsumer implements io.reactivex.functions.Consumer {
    public final AccountLoginPresenter host;

    @Override // rxfunction.Consumer
    public final void accept(Object obj) {
        AccountLoginPresenter accountLoginPresenter = this.host;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(accountLoginPresenter);
        accountLoginPresenter.protocolChecked = bool.booleanValue();
        TextView textView = accountLoginPresenter.fetchCodeText;
        if (textView != null) {
            if (accountLoginPresenter.codeFetching) {
                textView.setTextColor(accountLoginPresenter.getResources().getColor(2131105601));
            } else {
                textView.setTextColor(accountLoginPresenter.getResources().getColor(2131101277));
            }
        }
    }

    public TextColorConsumer(AccountLoginPresenter host) {
        this.host = host;
    }
}
