/*
 * Declares the platform bridge calls. Dark-mode and installed-app checks return their answer
 * directly, while the date picker answers through a BridgeCallback.
 */
package app.bridge5;

import android.app.Activity;

import androidx.annotation.NonNull;

import bridge.BridgeCallback;
import bridge.BridgeModule;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import bridgemodel.DatePickerParams;
import bridgemodel.DatePickerResult;

public interface PlatformBridge extends BridgeModule {

    @Override
    @NonNull
    String getNamespace();

    /**
     * The bridge-facing names differ from the Java names: getDarkMode binds to isDarkMode, and
     * hasInstalledApp binds to isAppInstalled.
     */
    @BridgeMethod(value = "getDarkMode", returnKey = "darkMode")
    boolean isDarkMode();

    @BridgeMethod(value = "hasInstalledApp", returnKey = "isInstalled")
    boolean isAppInstalled(@BridgeParam("identifier") String identifier);

    /**
     * This is the only method here flagged forceMainThread. It needs an Activity besides the
     * DatePickerParams, and its result arrives through the callback, not as a return value.
     */
    @BridgeMethod(value = "showDatePicker", forceMainThread = true)
    void showDatePicker(Activity c, @BridgeParam DatePickerParams params, BridgeCallback<DatePickerResult> callback);
}
