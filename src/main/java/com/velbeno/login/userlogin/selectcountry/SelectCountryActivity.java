package com.velbeno.login.userlogin.selectcountry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.LLSelectCountryFragment;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.login2.LoginViewModel;

/**
 * The country picker as a page of its own: it shows the login's country list and returns the
 * picked code (digits, without "+") as the extra "COUNTRY_CODE" with RESULT_OK. Leaving the list
 * closes the page with no result.
 */
public class SelectCountryActivity extends GifshowActivity {
    private static final String TAG = "LLSelectCountryFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        LoginViewModel viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The code held on opening is delivered first; only a pick that follows is a result.
        boolean[] opening = {true};
        viewModel.getCountryCode().observe(this, code -> {
            if (opening[0]) {
                opening[0] = false;
            } else if (code != null) {
                setResult(RESULT_OK, new Intent().putExtra("COUNTRY_CODE", code));
                finish();
            }
        });
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                if (fragment instanceof LLSelectCountryFragment && fragment.isRemoving() && !isFinishing()) {
                    finish();
                }
            }
        }, false);
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new LLSelectCountryFragment(), TAG)
                    .commitAllowingStateLoss();
        }
    }
}
