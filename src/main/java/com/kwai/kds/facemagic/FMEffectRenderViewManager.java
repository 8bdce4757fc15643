package com.kwai.kds.facemagic;

import android.content.Context;

import app.talnetro.ElreRixView;

/** The view manager of "ElreRixView": each view it makes hosts one face-magic effect. */
public class FMEffectRenderViewManager {
    public String getName() {
        return "ElreRixView";
    }

    public ElreRixView createViewInstance(Context context) {
        return new ElreRixView(context);
    }
}
