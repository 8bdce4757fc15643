package app.privacy;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import holder.Reference;

import loginmodel.LoginPageInfo;

/**
 * Base of the privacy presenters of a login page: the protocol row (check box and tip text), the
 * page's login info and the privacy or agreement dialog that the page asks for.
 */
public abstract class BasePrivacyPresenter extends PresenterV2 {
    public View checkBox;
    public TextView protocolView;
    public Reference<LoginPageInfo> loginPageInfoRef;
    /** Extra parameters the page hands to the privacy dialogs; none by default. */
    public Object dialogParams;

    @Override
    protected void onCreate() {
        loginPageInfoRef = injectRef("LOGIN_PAGE_PARAMS");
    }

    @Override
    protected void doBindView(View rootView) {
        protocolView = rootView.findViewById(R.id.protocol_tip);
        checkBox = rootView.findViewById(R.id.protocol_checkbox);
        if (checkBox != null) {
            // Each tap toggles the agreement and reports the new state.
            checkBox.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                reportAgreeClick();
            });
        }
    }

    @Override
    protected void onBind() {
        refreshPopup();
    }

    public boolean isChecked() {
        return checkBox != null && checkBox.isSelected();
    }

    public CharSequence getProtocolText() {
        return getContext().getText(R.string.login_protocol_tip);
    }

    /** Shows the protocol text again. */
    public abstract void refreshPopup();

    /** Told that the user ticked or cleared the agreement. */
    public void reportAgreeClick() {
    }

    /** Shows the privacy or agreement dialog of this page. */
    public abstract void showDialog(View.OnClickListener listener, int dialogType, int source);
}
