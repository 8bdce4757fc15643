package com.facebook.react.views.view;

import android.content.Context;

/** Stand-in for React Native (not served): ReactViewGroup under the obfuscated name some callers use. */
public class a_2 extends ReactViewGroup {
    public a_2(Context context) {
        super(context);
    }
}
