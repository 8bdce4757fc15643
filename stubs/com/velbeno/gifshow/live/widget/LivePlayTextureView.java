package com.velbeno.gifshow.live.widget;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for the live player's texture view: a plain TextureView.
 */
public class LivePlayTextureView extends TextureView {
    public LivePlayTextureView(Context context) {
        super(context);
    }
}
