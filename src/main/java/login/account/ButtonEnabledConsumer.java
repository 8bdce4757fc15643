/*
 * Rx consumer that stores each emitted Boolean as the presenter's nameValid flag, then calls
 * refreshState so the UI follows it.
 */
package login.account;

import io.reactivex.functions.Consumer;

public final class ButtonEnabledConsumer implements Consumer<Boolean> {
   public final LoginInputPresenter presenter;

   public ButtonEnabledConsumer(LoginInputPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Boolean it) {
      this.presenter.nameValid = it;
      this.presenter.refreshState();
   }
}
