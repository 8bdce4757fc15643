package com.velbeno.gifshow.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * A TextWatcher that re-applies rich-text spans to the text of one view after edits. Subclasses
 * run the steps in afterTextChanged; {@link #processing} is set while they change the text, so
 * that their own edits are not taken for the user's.
 */
public abstract class SpanTextWatcher implements TextWatcher {

    public final WeakReference<TextView> textViewRef;
    public boolean processing;

    public SpanTextWatcher(TextView textView) {
        textViewRef = new WeakReference<>(textView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Spans that depend on the whole text; none by default. */
    public void applyTextSpans(Editable s, TextView v, String text) {
    }

    public boolean shouldApplySpans() {
        return true;
    }

    public abstract void applySpans(Editable s, TextView v, int start, int count);

    public boolean shouldApplyRangeSpans() {
        return false;
    }

    public void applyRangeSpans(Editable s, TextView v, int start, int count) {
    }

    public boolean shouldApplyTagSpans() {
        return false;
    }

    public void applyTagSpans(Editable s, TextView v, String text) {
    }
}
