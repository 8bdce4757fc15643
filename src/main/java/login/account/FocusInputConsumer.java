/*
 * Rx consumer that, on a true value, focuses the name field and asks ActivityUtils to show the
 * soft keyboard for it with a delay argument of 100.
 */
package login.account;

import android.widget.EditText;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import util.ActivityUtils;

public final class FocusInputConsumer implements Consumer<Boolean> {
   public final LoginInputPresenter presenter;

   public FocusInputConsumer(LoginInputPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Boolean it) {
      // False values are ignored. The presenter's patch point "12" can take over, and a presenter
      // with no activity does nothing.
      if (it && !PatchProxy.applyVoid(this.presenter, LoginInputPresenter.class, "12")) {
         if (this.presenter.getActivity() == null) {
            return;
         }

         EditText nameEdit = this.presenter.nameEdit;
         if (nameEdit != null) {
            nameEdit.requestFocus();
            ActivityUtils.showSoftInputDelayed(this.presenter.getActivity(), this.presenter.nameEdit, 100);
         }
      }

   }
}
