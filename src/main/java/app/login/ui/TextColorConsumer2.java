package app.login.ui;

import io.reactivex.functions.Consumer;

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
        Boolean value = (Boolean) it;
        owner.protocolChecked = value;
        if (owner.codeFetching) {
            owner.fetchCodeText.setTextColor(owner.getResources().getColor(2131105601));
        } else {
            owner.fetchCodeText.setTextColor(owner.getResources().getColor(2131101277));
        }
    }
}
