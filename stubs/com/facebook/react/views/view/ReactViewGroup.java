package com.facebook.react.views.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for React Native (not served): the native view group of a React <View>. */
public class ReactViewGroup extends FrameLayout {
    public ReactViewGroup(Context context) {
        super(context);
    }
}
