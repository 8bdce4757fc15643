/*
 * Presenter for the set-password row and the protect-account switch. doBindView looks up both
 * views, and onBind reveals the row and attaches SetPasswordClickListener only when the remote
 * flag enableLoginedResetPassword is true. When the row is revealed, a show event is also reported
 * for page 157 with element action SET_PASSWORD. This code never hides the row, so the layout's
 * default visibility applies when the flag is off.
 */
package app.accountsecurity;

import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.presenter.accountsecurity.SetPasswordClickListener;

import config.RemoteConfig;
import loginlog.AccountSettingLogger;
import util.ViewBinder;
import app.feed.log.AnalyticsReporter;

public class SetPasswordPresenter extends PresenterV2 {
    public View itemView;
    public SlipSwitchButton protectSwitch;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, SetPasswordPresenter.class, "2")) {
            return;
        }
        // The flag defaults to false when unset, and even when it is true, the second PatchProxy
        // check can still prevent the reveal.
        if (RemoteConfig.INSTANCE.getBoolean("enableLoginedResetPassword", false) && !PatchProxy.applyVoid(this, SetPasswordPresenter.class, "3")) {
            // The show event is skipped on its own when PatchProxy handles the logger call; this
            // does not affect visibility.
            if (!PatchProxy.applyVoid(null, AccountSettingLogger.class, "6")) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
                // Page 157 and action SET_PASSWORD identify this impression in the analytics
                // event.
                urlPackage.page = 157;
                elementPackage.action2 = "SET_PASSWORD";
                AnalyticsReporter.logShowEvent(urlPackage, 3, elementPackage, null);
            }
            this.itemView.setVisibility(View.VISIBLE);
            this.itemView.setOnClickListener(new SetPasswordClickListener(this));
        }
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SetPasswordPresenter.class, "1")) {
            return;
        }
        this.itemView = ViewBinder.bind(view, R.id.set_password_item);
        this.protectSwitch = (SlipSwitchButton) ViewBinder.bind(view, R.id.protect_account_switch);
    }
}
