/*
 * Result callback for the forgot-password screen. When that screen returns RESULT_OK (-1) and the
 * login activity still exists, the callback passes RESULT_OK on and finishes the login activity;
 * any other result is ignored.
 */
package login.account;

import android.content.Intent;

import callback.ActivityResultListener;

public final class LoginActivityResultListener implements ActivityResultListener {
   public final ForgetPasswordClickListener presenter;

   public LoginActivityResultListener(ForgetPasswordClickListener presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (this.presenter.presenter.getActivity() != null && resultCode == -1) {
         this.presenter.presenter.getActivity().setResult(-1);
         this.presenter.presenter.getActivity().finish();
      }

   }
}
