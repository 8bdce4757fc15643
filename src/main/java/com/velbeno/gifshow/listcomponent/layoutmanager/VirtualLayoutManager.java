package com.velbeno.gifshow.listcomponent.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of the list component's lists.
 */
public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }

    /** A move is next: run simple item animations in the coming layout pass. */
    public void prepareForMove() {
        requestSimpleAnimationsInNextLayout();
    }
}
