package app.login.ui;

import io.reactivex.functions.Consumer;

public final class TextColorConsumer2 implements Consumer {
    public final LoginInputPresenter owner;

    public TextColorConsumer2(LoginInputPresenter owner) {
        this.owner = owner;
    }

    /**
     * Stores the value in focusEnabled. The text colour follows owner.actionDisabled, not the
     * incoming value.
     */
    @Override
    public final void accept(Object it) {
        Boolean value = (Boolean) it;
        owner.focusEnabled = value;
        if (owner.actionDisabled) {
            owner.actionText.setTextColor(owner.getResources().getColor(2131105601));
        } else {
            owner.actionText.setTextColor(owner.getResources().getColor(2131101277));
        }
    }
}
