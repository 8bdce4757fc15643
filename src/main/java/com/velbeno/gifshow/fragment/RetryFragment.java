package com.velbeno.gifshow.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.fragment.listener.RetryClickListener;

import com.kuaishou.llmerchant.R;

/**
 * A failed page with one retry button. A tap retries through the primary callback, else the
 * secondary one, and keeps the button off until the page turns it on again.
 */
public class RetryFragment extends Fragment {

    /** Runs the failed work again. */
    public interface RetryCallback {
        void retry();
    }

    public RetryCallback primaryCallback;
    public RetryCallback secondaryCallback;
    public TextView retryView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        retryView = new TextView(inflater.getContext());
        retryView.setGravity(Gravity.CENTER);
        retryView.setText(R.string.retry_button_text);
        retryView.setOnClickListener(new RetryClickListener(this));
        return retryView;
    }

    public void setRetryEnabled(boolean enabled) {
        if (retryView != null) {
            retryView.setEnabled(enabled);
        }
    }
}
