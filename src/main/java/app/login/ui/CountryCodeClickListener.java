/*
 * Opens the country selection screen when the country code row is tapped. It adds two animation
 * resource IDs as extras and registers CountryCodeResultCallback under request code 256, so the
 * chosen code flows back to the presenter.
 */
package app.login.ui;

import android.content.Intent;
import android.view.View;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

import java.util.Objects;

public final class CountryCodeClickListener implements View.OnClickListener {
    public final CountryCodePresenter host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CountryCodePresenter countryCodePresenter = this.host;
        Objects.requireNonNull(countryCodePresenter);
        Intent intent = new Intent(countryCodePresenter.getContext(), SelectCountryActivity.class);
        intent.putExtra("start_enter_page_animation", 2130772098);
        intent.putExtra("activityCloseEnterAnimation", 2130772104);
        // The cast expects the presenter's activity to be a GifshowActivity; any other host
        // activity throws ClassCastException here.
        GifshowActivity gifshowActivity = (GifshowActivity) countryCodePresenter.getActivity();
        gifshowActivity.startActivityForCallback(intent, 256, new CountryCodeResultCallback(countryCodePresenter));
    }

    public CountryCodeClickListener(CountryCodePresenter host) {
        this.host = host;
    }
}
