/*
 * Sets up the account-security action bar. doBindView finds it by id, and onBind shows the left
 * button, picks that button's drawable from the launching intent and sets the title.
 */
package app.accountsecurity;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.KwaiActionBar;

import util.ViewBinder;
import util.IntentUtils;

public class TitleBarPresenter extends PresenterV2 {
    public KwaiActionBar actionBar;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, TitleBarPresenter.class, "2")) {
            return;
        }
        // This second PatchProxy check can skip the whole setup even after the first one let
        // onBind continue.
        if (!PatchProxy.applyVoid(this, TitleBarPresenter.class, "3")) {
            this.actionBar.showLeftButton(true);
            // An int extra finish_anim_mode equal to 1 selects the authorization back icon; when
            // the extra is absent (default 0) or holds any other value, the standard back icon is
            // used.
            if (IntentUtils.getIntExtra(getActivity().getIntent(), "finish_anim_mode", 0) == 1) {
                this.actionBar.setLeftButton(R.drawable.authorization_back);
            } else {
                this.actionBar.setLeftButton(R.drawable.krn_top_bar_back);
            }
            this.actionBar.setTitleText(R.string.account_security_title);
        }
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, TitleBarPresenter.class, "1")) {
            return;
        }
        this.actionBar = (KwaiActionBar) ViewBinder.bind(view, R.id.title_root);
    }
}
