package com.kwai.library.widget.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The page shown in place of content that failed to load: a line telling what went wrong. */
public class KwaiEmptyStateView extends LinearLayout {
    private final TextView messageView;

    public KwaiEmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        addView(messageView);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /** A tap on the view retries the load. */
    public void setRetryListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }
}
