/*
 * Holds the texts and timer settings in fields, so setters may be called before or after the view
 * exists. onCreateView binds the views and applies the stored message and hint. Later changes to
 * percent and hint are posted to the views. When the fragment is cancelable, the cancel controls
 * are set up there too. The timer runs from onViewCreated to onDestroyView, or restarts at once
 * when set while a view exists. Each tick goes through HasProgressPredicate and
 * ResumedVisiblePredicate before ProgressUpdateConsumer.
 */
package com.velbeno.gifshow.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.listener.ExpandTouchAreaRunnable;
import app.fragment.listener.HasProgressPredicate;
import app.fragment.listener.ProgressUpdateConsumer;
import app.fragment.listener.ResumedVisiblePredicate;
import app.fragment.listener.SetHintTextRunnable;
import app.fragment.listener.SetPercentRunnable;
import app.fragment.listener.ShowProgressRunnable;
import app.fragment.listener.SquareLayoutListener;

import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.widget.SectorProgressView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A modal progress dialog: a square box with a sector that fills by percent, a message, an
 * optional hint above it and, when cancelable, a cancel button with an enlarged tap area. With a
 * timer set, the listener is told every period while the dialog is resumed and visible.
 */
public class ProgressFragment extends DialogFragment {

    /**
     * Computed once, when the class loads, from the system display density.
     */
    public static final int TOUCH_EXPAND_RIGHT_TOP = dp(20);
    public static final int TOUCH_EXPAND_LEFT_BOTTOM = dp(10);
    public static final int TEXT_TOP_MARGIN_WITH_HINT = dp(4);

    /** Told on each tick of the progress timer. */
    public interface ProgressTimerListener {
        void onTimerTick();
    }

    public View cancelView;
    public TextView progressText;
    public TextView hintTextView;
    public SectorProgressView progressView;
    public int defaultTextTopMargin;
    public long progressTimerDuration;
    public ProgressTimerListener progressTimerListener;

    private CharSequence message;
    private CharSequence hint;
    private Disposable timer;

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(20) is 55 and dp(10) is 27.5, which rounds
     * to 28.
     */
    private static int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setMessage(CharSequence message) {
        // Kept so that onCreateView can apply the message when the view does not exist yet.
        this.message = message;
        if (progressText != null) {
            progressText.setText(message);
        }
    }

    public void setMessageRes(int resId) {
        // Falls back to the application context when the fragment is not attached.
        setMessage(requireContextOrApp().getString(resId));
    }

    public void setProgressMessage(String message) {
        setMessage(message);
    }

    /** percent is a fraction, 0 to 1; text replaces the message. */
    public void setPercent(float percent, String text) {
        // Before the view exists only the text is kept, and the percent is dropped because
        // onCreateView sets just the message.
        this.message = text;
        if (progressText != null) {
            // post runs the update later on the view's UI thread.
            progressText.post(new SetPercentRunnable(this, percent, text));
        }
    }

    public void setHintText(CharSequence text) {
        this.hint = text;
        if (hintTextView != null) {
            hintTextView.post(new SetHintTextRunnable(this, text));
        }
    }

    /** Ticks listener every durationMs while the dialog shows; 0 turns the timer off. */
    public void setProgressTimer(long durationMs, ProgressTimerListener listener) {
        // The settings are kept for onViewCreated to start the timer if no view exists yet.
        this.progressTimerDuration = durationMs;
        this.progressTimerListener = listener;
        if (getView() != null) {
            // With a view already present, the timer restarts right away with the new period and
            // listener.
            startTimer();
        }
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // The window background is made transparent so only the layout's own box shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.progress_fragment, container, false);
        progressView = root.findViewById(R.id.progress_sector);
        progressText = root.findViewById(R.id.progress_message);
        hintTextView = root.findViewById(R.id.progress_hint);
        cancelView = root.findViewById(R.id.progress_cancel);
        // Assumes the message's layout params carry margins, and records the top margin from the
        // layout.
        defaultTextTopMargin = ((ViewGroup.MarginLayoutParams) progressText.getLayoutParams()).topMargin;
        progressText.setText(message);
        // An empty or null hint leaves the hint view as the layout set it.
        if (!TextUtils.isEmpty(hint)) {
            new SetHintTextRunnable(this, hint).run();
        }
        View box = root.findViewById(R.id.progress_box);
        box.getViewTreeObserver().addOnGlobalLayoutListener(new SquareLayoutListener(this, box));
        // cancel first fires the dialog's cancel listener and then dismisses it. The click
        // listener is set even when the fragment is not cancelable.
        cancelView.setOnClickListener(v -> {
            if (getDialog() != null) {
                getDialog().cancel();
            }
        });
        // isCancelable reflects setCancelable. The touch-area enlargement is posted so it runs
        // after layout, when the views have their sizes.
        if (isCancelable()) {
            new ShowProgressRunnable(this).run();
            root.post(new ExpandTouchAreaRunnable(this, root));
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startTimer();
    }

    @Override
    public void onDestroyView() {
        // Stopped before the view is torn down, so no tick reaches a destroyed view.
        stopTimer();
        super.onDestroyView();
    }

    private void startTimer() {
        // Any earlier subscription is disposed first, so repeated calls leave at most one timer.
        stopTimer();
        // A period of zero or less starts nothing.
        if (progressTimerDuration > 0) {
            // interval's first tick comes after one full period. For example, 500 ms gives ticks
            // at 500, 1000 and 1500 ms on the main thread, and each tick passes both filters
            // before reaching the consumer.
            timer = Observable.interval(progressTimerDuration, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(new HasProgressPredicate(this))
                    .filter(new ResumedVisiblePredicate(this))
                    .subscribe(new ProgressUpdateConsumer(this));
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    private android.content.Context requireContextOrApp() {
        return getContext() != null ? getContext() : env.AppEnvironment.getContext();
    }
}
