package com.kwai.library.widget.refresh;

import android.content.Context;
import android.widget.ProgressBar;

/** The app's loading spinner: an indeterminate progress circle. */
public class KwaiLoadingView extends ProgressBar {
    public KwaiLoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
