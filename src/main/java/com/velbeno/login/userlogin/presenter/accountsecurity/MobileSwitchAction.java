/*
 * Runs after the risk check passes. It shows a ProgressFragment, then sends the body to
 * openMobileLogin. The reply body is observed on the main thread.
 */
package com.velbeno.login.userlogin.presenter.accountsecurity;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.ProgressFragment;

import java.util.Map;

import app.accountsecurity.ProgressErrorConsumer;
import app.accountsecurity.ProgressResultConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import model.RiskCheckingResult;

/**
 * Turns mobile login on after the risk check passed: sends the mobile number with a progress
 * dialog shown until the reply.
 */
public class MobileSwitchAction implements Runnable {
    public final MobileSwitchPresenter switchPresenter;
    public final Map<String, String> body;
    public final RiskCheckingResult riskResult;
    public final boolean enabled;

    public MobileSwitchAction(MobileSwitchPresenter switchPresenter, Map<String, String> body,
            RiskCheckingResult riskResult, boolean enabled) {
        this.switchPresenter = switchPresenter;
        this.body = body;
        this.riskResult = riskResult;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ProgressFragment progress = new ProgressFragment();
        // getActivity() must be a FragmentActivity here, or the cast fails before the request is
        // sent.
        progress.show(((FragmentActivity) switchPresenter.getActivity()).getSupportFragmentManager(), "mobile_switch");
        // Both consumers get the shown fragment. The error consumer also gets the requested state.
        // The subscription is added to the presenter's disposables.
        switchPresenter.addDisposable(MobileSwitchPresenter.api().openMobileLogin(body)
                .map(response -> response.body())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressResultConsumer(this, progress), new ProgressErrorConsumer(this, enabled, progress)));
    }
}
