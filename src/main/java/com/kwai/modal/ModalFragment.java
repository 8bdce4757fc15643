/*
 * Fragment that shows a modal's content. Callers set the child view and the transparent and
 * hardware-layer flags before the view exists. onViewCreated applies them after onCreateView
 * inflates krn_modal_fragment: it hides rn_bg when transparent, may enable a hardware layer, and
 * places the child inside rn_container, which it keeps as the container field. setAnimationType
 * needs that field: for slide or fade it snapshots the fragment's view into a bitmap used as the
 * container background. The constructor and lifecycle overrides first offer the call to PatchProxy
 * and skip their own work when it handles the call.
 */
package com.kwai.modal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

import logging.KrnLog;

public class ModalFragment extends KrnAbstractModalFragment {
    /**
     * Added to the container in onViewCreated, so it must be set before the view is created to
     * appear.
     */
    public View childView;
    /**
     * Null until onViewCreated runs; setAnimationType does nothing while it is null.
     */
    public View container;
    /**
     * Read only in onViewCreated, so changes after view creation have no effect.
     */
    public boolean hardwareLayer;
    /**
     * When true, onViewCreated sets rn_bg to alpha 0; otherwise rn_bg is fully opaque.
     */
    public boolean transparent;

    @Override
    public void setChildView(View view) {
        this.childView = view;
    }

    @Override
    public void setHardwareLayer(boolean hardwareLayer) {
        this.hardwareLayer = hardwareLayer;
    }

    public ModalFragment() {
        // Both flags are already false by Java default; these assignments run only when PatchProxy
        // does not intercept the constructor.
        if (!PatchProxy.applyVoid(this, ModalFragment.class, "1")) {
            this.transparent = false;
            this.hardwareLayer = false;
        }
    }

    @Override
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.applyVoidOneRefs(bundle, this, ModalFragment.class, "2")) {
            super.onCreate(bundle);
        }
    }

    @Override
    public void setAnimationType(String animationType) {
        if (PatchProxy.applyVoidOneRefs(animationType, this, ModalFragment.class, "5")) {
            return;
        }
        // Animation types other than slide and fade leave the container background unchanged.
        if (!"slide".equals(animationType) && !"fade".equals(animationType)) {
            return;
        }
        try {
            // Snapshot the current view and use it as the container background.
            View view = getView();
            // Before onViewCreated, or after the view is destroyed, there is nothing to capture,
            // so the call is a no-op.
            if (view != null && this.container != null) {
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                // The cache bitmap is copied because destroyDrawingCache on the next line releases
                // the original.
                Bitmap bitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(false);
                // Any failure while capturing is caught below and logged, and the background is
                // then left unchanged.
                this.container.setBackground(new BitmapDrawable(getResources(), bitmap));
            }
        } catch (Exception e) {
            KrnLog.error("KrnReactModalHostView", "screenshot exception", e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        if (!PatchProxy.applyVoidTwoRefs(view, bundle, this, ModalFragment.class, "4")) {
            super.onViewCreated(view, bundle);
            // The layer type is applied once here; setHardwareLayer after this point does not
            // change it.
            if (this.hardwareLayer) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // R.id.rn_bg must exist in the inflated layout, since findViewById is dereferenced
            // without a null check.
            view.findViewById(R.id.rn_bg).setAlpha(this.transparent ? 0.0f : 1.0f);
            View containerView = view.findViewById(R.id.rn_container);
            // Stored even when it is not a ViewGroup, because setAnimationType only needs it to
            // set a background.
            this.container = containerView;
            if (containerView instanceof ViewGroup) {
                ((ViewGroup) containerView).removeAllViews();
                View child = this.childView;
                if (child != null) {
                    ((ViewGroup) this.container).addView(child);
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, ModalFragment.class, "3");
        // Inflated with attachToRoot false, so the fragment manager attaches the view to its
        // container.
        return applyThreeRefs != PatchProxyResult.class ? (View) applyThreeRefs : layoutInflater.inflate(R.layout.krn_modal_fragment, viewGroup, false);
    }
}
