/*
 * Feeds a Boolean stream into the login form. The stored flag gates tryLogin and focusInput in
 * AccountLoginPresenter, and the recolouring keeps the fetch-code label in step with codeFetching.
 */
package app.login.ui;

import io.reactivex.functions.Consumer;
import com.kuaishou.llmerchant.R;

public final class TextColorConsumer2 implements Consumer {
    public final AccountLoginPresenter owner;

    public TextColorConsumer2(AccountLoginPresenter owner) {
        this.owner = owner;
    }

    /**
     * Stores the value in protocolChecked. The text colour follows owner.codeFetching, not the
     * incoming value.
     */
    @Override
    public final void accept(Object it) {
        // A null emission throws here when it is unboxed into protocolChecked.
        Boolean value = (Boolean) it;
        owner.protocolChecked = value;
        if (owner.codeFetching) {
            owner.fetchCodeText.setTextColor(owner.getResources().getColor(R.color.login_fetch_code_disabled));
        } else {
            owner.fetchCodeText.setTextColor(owner.getResources().getColor(R.color.accent_color));
        }
    }
}
