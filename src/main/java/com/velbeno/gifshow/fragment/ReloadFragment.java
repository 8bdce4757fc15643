/*
 * Builds the failed-load page in code as one centred TextView carrying the reload text, with its
 * taps handled by a ReloadClickListener built on this fragment. retryCallback is a public field
 * typed by RetryFragment's callback interface and is set from outside.
 */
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

import app.fragment.listener.ReloadClickListener;

import com.kuaishou.llmerchant.R;

/**
 * A page that failed to load, with one reload button; every tap while online reloads.
 */
public class ReloadFragment extends Fragment {

    public RetryFragment.RetryCallback retryCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is built on each onCreateView, so nothing from an earlier view is kept.
        TextView reloadView = new TextView(inflater.getContext());
        reloadView.setGravity(Gravity.CENTER);
        reloadView.setText(R.string.reload_button_text);
        reloadView.setOnClickListener(new ReloadClickListener(this));
        return reloadView;
    }
}
