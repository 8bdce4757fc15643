/*
 * Switches the password field between hidden and visible input types as the show-password switch
 * is toggled.
 */
package login.account;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import util.StringUtils;

public final class ShowPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final LoginInputPresenter presenter;

   public ShowPasswordToggleListener(LoginInputPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean it) {
      // 129: hidden password text, 145: visible password text
      if (!it) {
         this.presenter.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      } else {
         this.presenter.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      }

      // A non-empty field gets its cursor placed after the last character, for example at 6 for a
      // six-letter password; an empty field is skipped.
      if (StringUtils.getText(this.presenter.passwordEdit).length() > 0) {
         EditText passwordEdit = this.presenter.passwordEdit;
         passwordEdit.setSelection(passwordEdit.getText().length());
      }

   }
}
