package login.account;

import android.view.View;

import util.ActivityUtils;

public final class PasswordFocusChangeListener implements View.OnFocusChangeListener {
   public final LoginInputPresenter presenter;

   public PasswordFocusChangeListener(LoginInputPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onFocusChange(View v, boolean it) {
      // Losing focus always hides the clear button. Gaining focus shows it only when
      // showClearIfNeeded decides.
      if (!it) {
         ActivityUtils.setVisibility(this.presenter.passwordClearView, View.GONE, false);
      } else {
         this.presenter.showClearIfNeeded(this.presenter.passwordEdit, this.presenter.passwordClearView);
      }

   }
}
