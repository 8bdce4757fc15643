/*
 * Abstract Fragment base for a React Native modal host. It holds a ModalConfig, read through
 * getConfig, and leaves subclasses to take the child view and the animation type, transparency and
 * hardware-layer settings.
 */
package com.kwai.modal;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.react.views.modal.ReactModalHostView;

public abstract class KrnAbstractModalFragment extends Fragment {
    public ReactModalHostView.ModalConfig config;

    public ReactModalHostView.ModalConfig getConfig() {
        return this.config;
    }

    public abstract void setAnimationType(String animationType);

    public abstract void setChildView(View view);

    public abstract void setHardwareLayer(boolean hardwareLayer);

    public abstract void setTransparent(boolean transparent);
}
