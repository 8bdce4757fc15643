/*
 * Declares the system bridge calls: Wi-Fi, ABI and fold queries, network state, permission
 * requests, screen brightness and vibration. Methods that return a value name a returnKey.
 * getWifiInfo and requestPermission answer through a BridgeCallback instead.
 */
package app.bridge5;

import android.app.Activity;
import android.content.Context;

import bridge.BridgeCallback;
import bridge.BridgeModule;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import bridgemodel.WifiInfoResult;

public interface SystemBridge extends BridgeModule {

    @Override
    String getNamespace();

    @BridgeMethod(value = "getWifiInfo")
    void getWifiInfo (BridgeCallback<WifiInfoResult> callback);

    @BridgeMethod(value = "getAbiInfo", returnKey = "abi")
    String getAbiInfo();

    /**
     * The user-facing hint and the permission type arrive as separate named params. The outcome
     * comes back only through the callback.
     */
    @BridgeMethod(value = "requestPermission")
    void requestPermission(Context context, @BridgeParam("type") String type,
                           @BridgeParam("showNeverAskHint") boolean showNeverAskHint, BridgeCallback<Object> callback);

    /**
     * Has no callback and no return value, and is flagged notifySuccess, unlike requestPermission.
     */
    @BridgeMethod(value = "hasPermission", notifySuccess = true)
    void hasPermission(Context context, @BridgeParam("type") String type);

    @BridgeMethod(value = "isUnFold", returnKey = "isUnFold")
    boolean isUnFold();

    @BridgeMethod(value = "isFoldScreen", returnKey = "isFold")
    boolean isFoldScreen();

    @BridgeMethod(value = "isSupportArm64", returnKey = "support")
    boolean isSupportArm64();


    @BridgeMethod(value = "isNetworkConnected", returnKey = "connected")
    boolean isNetworkConnected(Context context);


    /**
     * Reads brightness as a float, while setScreenBrightness below takes a double.
     */
    @BridgeMethod(value = "getScreenBrightness", returnKey = "value")
    float getScreenBrightness(Activity c);

    /**
     * Flagged notifySuccess and forceMainThread, and needs the Activity whose brightness is
     * changed.
     */
    @BridgeMethod(value = "setScreenBrightness", notifySuccess = true, forceMainThread = true)
    void setScreenBrightness(Activity c, @BridgeParam("value") double value);

    /**
     * Only the short vibration takes a type param; vibrateLong takes nothing but the Context.
     */
    @BridgeMethod(value = "vibrateShort")
    void vibrateShort(Context context, @BridgeParam("type") String type);

    @BridgeMethod(value = "vibrateLong")
    void vibrateLong(Context context);
}
