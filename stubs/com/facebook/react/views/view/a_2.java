package com.facebook.react.views.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for React Native (not served): the native view group of a React <View>. */
public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }
}
