/*
 * Watches the name field: non-empty text shows the clear button and marks the name valid, while
 * empty text hides the button and marks it invalid. After each change it emits the inverted flag
 * on nameValidSubject (true when the name is empty) and refreshes the presenter.
 */
package login.account;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.kwai.robust.PatchProxy;

import watcher.SearchTextWatcher;

import util.ActivityUtils;

public class NameTextWatcher extends SearchTextWatcher {
   public final LoginInputPresenter presenter;

   @Override
   public void afterTextChanged(Editable editable) {
      if (!PatchProxy.applyVoidOneRefs(editable, this, NameTextWatcher.class, "1")) {
         // Null is treated the same as empty text.
         if (editable != null && !TextUtils.isEmpty(editable.toString())) {
            ActivityUtils.setVisibility(this.presenter.nameClearView, View.VISIBLE, true);
            this.presenter.nameValid = true;
            this.presenter.refreshState();
         } else {
            ActivityUtils.setVisibility(this.presenter.nameClearView, View.GONE, false);
            this.presenter.nameValid = false;
         }

         this.presenter.nameValidSubject.onNext(this.presenter.nameValid ^ true);
         this.presenter.refreshState();
      }
   }

   public NameTextWatcher(LoginInputPresenter presenter) {
      this.presenter = presenter;
   }
}
