package com.kwai.kds.krn.api.page;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import launchmodel.LaunchModelParser;

/**
 * The screen of a KRN dialog opened in activity mode (KwaiKrnDialogUriHandler with useActivity=1):
 * it shows the dialog page of its intent's URI and ends when the dialog is gone.
 */
public class KwaiKrnDialogActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                if (fragment instanceof KwaiKrnDialogFragment && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        if (savedInstanceState == null) {
            KwaiKrnDialogFragment.Companion.createFragment(LaunchModelParser.parse(this, getIntent().getData()))
                    .show(getSupportFragmentManager(), null);
        }
    }
}
