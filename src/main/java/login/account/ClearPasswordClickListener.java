/*
 * Click handler for the password clear button: it empties the password field, marks the password
 * invalid and refreshes the presenter's state.
 */
package login.account;

import android.view.View;

public final class ClearPasswordClickListener implements View.OnClickListener {
   public final LoginInputPresenter presenter;

   public ClearPasswordClickListener(LoginInputPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onClick(View it) {
      this.presenter.passwordEdit.setText("");
      this.presenter.passwordValid = false;
      this.presenter.refreshState();
   }
}
