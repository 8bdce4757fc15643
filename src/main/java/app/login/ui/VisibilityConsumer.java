/*
 * Hides the owner's fetch-code text when true is emitted and shows it when false is emitted; a
 * null value throws on unboxing.
 */
package app.login.ui;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class VisibilityConsumer implements Consumer {
    public final AccountLoginPresenter owner;

    public VisibilityConsumer(AccountLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        this.owner.fetchCodeText.setVisibility((((Boolean) value).booleanValue()) ? View.GONE : View.VISIBLE);
    }
}
