/*
 * Receives the country selection screen's result. On success it stores the picked code in the
 * presenter's shared reference, shows it, and forwards the result as an ActivityResultEvent.
 */
package app.login.ui;

import android.content.Intent;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

public final class CountryCodeResultCallback implements callback.ActivityResultListener {
    public final CountryCodePresenter host;

    @Override // activityresult.ActivityResultListener
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        CountryCodePresenter countryCodePresenter = this.host;
        Objects.requireNonNull(countryCodePresenter);
        // Only RESULT_OK (-1) with a non-null intent updates state; a cancelled pick leaves
        // everything unchanged. The "+" prefix turns an extra of "86" into "+86".
        if (!PatchProxy.applyVoidIntObject(CountryCodePresenter.class, "4", countryCodePresenter, resultCode, intent) && resultCode == -1 && intent != null) {
            countryCodePresenter.mobileCountryCode.set("+" + util.IntentUtils.getStringExtra(intent, "COUNTRY_CODE"));
            countryCodePresenter.countryCodeText.setText(countryCodePresenter.mobileCountryCode.get());
            countryCodePresenter.selectResultEvent.onNext(new loginevent.ActivityResultEvent(resultCode, intent));
        }
    }

    public CountryCodeResultCallback(CountryCodePresenter host) {
        this.host = host;
    }
}
