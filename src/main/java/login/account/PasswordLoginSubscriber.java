/*
 * Rx consumer on the password-login subject: each emission, whatever its value, dismisses the
 * presenter's popup if one is set.
 */
package login.account;

import io.reactivex.functions.Consumer;

public final class PasswordLoginSubscriber implements Consumer<Boolean> {
   public final PasswordLoginPresenter presenter;

   public PasswordLoginSubscriber(PasswordLoginPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Boolean it) {
      com.kwai.library.widget.popup.common.Popup popup = this.presenter.popup;
      if (popup != null) {
         popup.dismiss();
      }

   }
}
