/*
 * Handles taps on the forgot-password link. It first logs a click event tagged
 * FORGET_PASSWORD_BUTTON. It then launches the forgot-password screen from the presenter's
 * activity, passing the presenter's savedName as the account. A LoginActivityResultListener is
 * registered so that a successful result closes the login activity.
 */
package login.account;

import android.view.View;

import app.feed.log.AnalyticsReporter;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.widget.SafeClickListener;

import forget.ForgetPasswordParams;

import launcher.ForgetPasswordLauncher;
import com.kuaishou.llmerchant.R;

public class ForgetPasswordClickListener extends SafeClickListener {
   public final ForgetPasswordPresenter presenter;

   @Override
   public void doClick(View v) {
      if (!PatchProxy.applyVoidOneRefs(v, this, ForgetPasswordClickListener.class, "1")) {
         // The presenter's patch point "6" can replace only the logging; the launch below still
         // runs.
         if (!PatchProxy.applyVoid(this.presenter, ForgetPasswordPresenter.class, "6")) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.type = 1;
            elementPackage.action2 = "FORGET_PASSWORD_BUTTON";
            AnalyticsReporter.logClickEvent(1, elementPackage, null);
         }
         ForgetPasswordParams forgetPasswordParams = new ForgetPasswordParams();
         // savedName is "" unless a name was typed or present at bind time.
         forgetPasswordParams.setAccountInfo("", "", this.presenter.savedName, false);
         // The launch that follows casts the presenter's activity to GifshowActivity, so that
         // activity must be one.
         forgetPasswordParams.setResultListener(new LoginActivityResultListener(this));
         (new ForgetPasswordLauncher(forgetPasswordParams, R.string.login_forget_password_title)).starter.start((GifshowActivity) this.presenter.getActivity());
      }
   }

   public ForgetPasswordClickListener(ForgetPasswordPresenter presenter) {
      this.presenter = presenter;
   }
}
