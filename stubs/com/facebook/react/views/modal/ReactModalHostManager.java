// Stand-in for React Native's ReactModalHostManager (react-android is not served): the view manager
// of JS <Modal> ("RCTModalHostView"): its props, and showing the modal once they are set.
package com.facebook.react.views.modal;

import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import uimanager.layout.ThemedReactContext;

/**
 * Makes the native view of a JS Modal and sets only animationType, transparent and
 * hardwareAccelerated, while React Native's manager also sets statusBarTranslucent and sends
 * onShow and onRequestClose events.
 */
public class ReactModalHostManager extends ViewGroupManager<ReactModalHostView> {

    @Override
    public String getName() {
        return "RCTModalHostView";
    }

    @Override
    public ReactModalHostView createViewInstance(ThemedReactContext reactContext) {
        return new ReactModalHostView(reactContext);
    }

    @ReactProp(name = "animationType")
    public void setAnimationType(ReactModalHostView view, String animationType) {
        view.setAnimationType(animationType);
    }

    @ReactProp(name = "transparent")
    public void setTransparent(ReactModalHostView view, boolean transparent) {
        view.setTransparent(transparent);
    }

    @ReactProp(name = "hardwareAccelerated")
    public void setHardwareAccelerated(ReactModalHostView view, boolean hardwareAccelerated) {
        view.setHardwareAccelerated(hardwareAccelerated);
    }

    @Override
    protected void onAfterUpdateTransaction(ReactModalHostView view) {
        super.onAfterUpdateTransaction(view);
        view.showOrUpdate();
    }

    @Override
    public void onDropViewInstance(ReactModalHostView view) {
        super.onDropViewInstance(view);
        view.onDropInstance();
    }
}
