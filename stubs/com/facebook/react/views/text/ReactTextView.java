package com.facebook.react.views.text;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for React Native (not served): the native view of a React <Text>. */
public class ReactTextView extends TextView {
    public ReactTextView(Context context) {
        super(context);
    }
}
