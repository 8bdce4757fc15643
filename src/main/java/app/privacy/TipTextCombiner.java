package app.privacy;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import io.reactivex.functions.BiFunction;

/** Shows the tip followed by the protocol text in the privacy popup. */
public final class TipTextCombiner implements BiFunction<CharSequence, CharSequence, CharSequence> {
    public final PrivacyDialogPresenter presenter;

    public TipTextCombiner(PrivacyDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CharSequence apply(CharSequence tip, CharSequence protocol) {
        CharSequence text = TextUtils.concat(tip, "\n", protocol);
        presenter.tipText.setText(text);
        presenter.tipText.setMovementMethod(LinkMovementMethod.getInstance());
        return text;
    }
}
