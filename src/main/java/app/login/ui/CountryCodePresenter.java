/*
 * Shows and updates the phone country code on the login form. doInject pulls a shared country-code
 * reference and a result event subject, doBindView finds the row and its label, and onBind wires
 * the row's tap listener and fills the starting text. A new selection comes back through
 * CountryCodeResultCallback, which writes the shared reference, the label and the event subject.
 */
package app.login.ui;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import loginevent.ActivityResultEvent;
import holder.Reference;
import io.reactivex.subjects.Subject;

public class CountryCodePresenter extends PresenterV2 {
    public View countryCodeLayout;
    public Reference<String> mobileCountryCode;
    public Subject<ActivityResultEvent> selectResultEvent;
    public TextView countryCodeText;

    @Override
    public void doInject() {
        // Each overridden method returns early when PatchProxy reports that it handled the call.
        if (PatchProxy.applyVoid(this, CountryCodePresenter.class, "1")) {
            return;
        }
        this.mobileCountryCode = injectRef("MOBILE_COUNTRY_CODE");
        this.selectResultEvent = (Subject) inject("SELECT_COUNTRY_CODE_RESULT_EVENT");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, CountryCodePresenter.class, "3")) {
            return;
        }
        this.countryCodeLayout.setOnClickListener(new CountryCodeClickListener(this));
        // A "country_code" extra on the launching intent takes precedence over the injected
        // reference. If both are empty, the label keeps its layout text.
        String countryCode = getActivity() != null ? util.IntentUtils.getStringExtra(getActivity().getIntent(), "country_code") : null;
        if (!util.StringUtils.isEmpty(countryCode)) {
            this.countryCodeText.setText(countryCode);
        } else if (!util.StringUtils.isEmpty(this.mobileCountryCode.get())) {
            this.countryCodeText.setText(this.mobileCountryCode.get());
        }
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, CountryCodePresenter.class, "2")) {
            return;
        }
        this.countryCodeLayout = util.ViewBinder.findView(view, R.id.country_code_layout);
        this.countryCodeText = (TextView) util.ViewBinder.findView(view, R.id.country_code_tv);
    }
}
