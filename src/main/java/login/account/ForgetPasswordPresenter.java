/*
 * Binds the forgot-password link and the login name field, shows the link and wires it to
 * ForgetPasswordClickListener. It keeps savedName, the name later handed to the forgot-password
 * flow, in step with the field through nameWatcher. doBindView must run before onBind, because
 * onBind uses both views. The constructor sets savedName to an empty string and initialName from
 * the field's text.
 */
package login.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import util.ActivityUtils;
import util.StringUtils;
import util.ViewBinder;

public class ForgetPasswordPresenter extends PresenterV2 {
   public TextView forgetPasswordView;
   public EditText loginNameEdit;
   public String savedName;
   public String initialName;

   /**
    * Copies the field's text into savedName after every edit; the other two callbacks do nothing.
    */
   private final TextWatcher nameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
         savedName = s.toString();
      }
   };

   @Override
   public void doBindView(View rootView) {
      if (!PatchProxy.applyVoidOneRefs(rootView, this, ForgetPasswordPresenter.class, "2")) {
         this.forgetPasswordView = (TextView) ViewBinder.bindViewById(rootView, R.id.forget_password);
         this.loginNameEdit = (EditText) ViewBinder.bindViewById(rootView, R.id.login_name_et);
      }
   }

   @Override
   public void onBind() {
      if (!PatchProxy.applyVoid(this, ForgetPasswordPresenter.class, "3")) {
         if (!PatchProxy.applyVoid(this, ForgetPasswordPresenter.class, "4")) {
            EditText nameEdit = this.loginNameEdit;
            // The name is taken at bind time and kept current as the user types, only when the
            // field is bound and initialName is non-null. Otherwise savedName stays "".
            if (nameEdit != null && this.initialName != null) {
               this.savedName = nameEdit.getText().toString();
               // Removing the watcher before adding it keeps a repeated onBind from registering it
               // twice.
               nameEdit.removeTextChangedListener(this.nameWatcher);
               nameEdit.addTextChangedListener(this.nameWatcher);
            }

            ActivityUtils.setViewsVisibility(View.VISIBLE, this.forgetPasswordView);
         }
         // A separate patch point, so the click listener is still set even when the visibility
         // step above is patched out.
         if (!PatchProxy.applyVoid(this, ForgetPasswordPresenter.class, "5")) {
            this.forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
         }
      }
   }

   public ForgetPasswordPresenter() {
      if (!PatchProxy.applyVoid(this, ForgetPasswordPresenter.class, "1")) {
         this.savedName = "";
         // Within this class, initialName only has to be non-null for onBind to start tracking the
         // field; its text is not read anywhere else.
         this.initialName = StringUtils.getText(this.loginNameEdit).toString();
      }
   }
}
