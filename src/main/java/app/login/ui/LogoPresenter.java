/*
 * Loads the full-screen login logo image. onBind looks up the logo view under the root view. When
 * the view is present, it uses an address from LogoUrlProvider if PatchProxy supplies one, and
 * otherwise one of two fixed image addresses chosen by dark mode.
 */
package app.login.ui;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;

public class LogoPresenter extends PresenterV2 {

    public loginmodel.LoginPageInfo loginParams;

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, LogoPresenter.class, "1")) {
            return;
        }
        this.loginParams = (loginmodel.LoginPageInfo) inject("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LogoPresenter.class, "2")) {
            return;
        }
        KwaiImageView kwaiImageView = (KwaiImageView) getRootView().findViewById(R.id.full_screen_login_logo);
        loginconfig.LogoUrlProvider logoUrlProvider = new loginconfig.LogoUrlProvider();
        // A layout without the logo view skips loading entirely.
        if (kwaiImageView != null) {
            Object result = PatchProxy.apply(logoUrlProvider, loginconfig.LogoUrlProvider.class, "3");
            // PatchProxyResult.class marks that no value was supplied; any other return is used as
            // the address string.
            if (result != PatchProxyResult.class) {
                kwaiImageView.setImageURI((String) result);
                return;
            }

            String logoUrl;
            // Dark mode selects the dark variant of the same logo asset.
            if (darkmode.DarkModeUtil.isDarkMode()) {
                logoUrl = "https://images.example/net_icon/login_start_logo_new_dark.webp";
            } else {
                logoUrl = "https://images.example/net_icon/login_start_logo_new.webp";
            }
            kwaiImageView.setImageURI(logoUrl);
        }
    }
}
