/*
 * Click handler for the name clear button: it empties the name field, marks the name invalid and
 * refreshes the presenter's state.
 */
package login.account;

import android.view.View;

public final class ClearNameClickListener implements View.OnClickListener {
   public final LoginInputPresenter presenter;

   public ClearNameClickListener(LoginInputPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onClick(View it) {
      this.presenter.nameEdit.setText("");
      this.presenter.nameValid = false;
      this.presenter.refreshState();
   }
}
