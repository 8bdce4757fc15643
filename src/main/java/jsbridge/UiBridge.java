/*
 * Declares the ui-namespace JsBridge api, and UiNamespace.name gives its name as "ui"; every
 * method sets forceMainThread and takes an Activity first.
 */
package jsbridge;

import android.app.Activity;

import bridgebeans.ButtonResult;
import bridgebeans.CascadePickerParams;
import bridgebeans.CascadePickerResult;
import bridgebeans.CityPickerParams;
import bridgebeans.CityPickerResult;
import bridgebeans.ConfirmDialogParams;
import bridgebeans.SimpleDialogParams;

import bridgecore.BridgeApi;
import bridgecore.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

public interface UiBridge extends BridgeApi {
    @Override
    String getNamespace();

    /**
     * The cascade picker takes one unkeyed bean and returns a CascadePickerResult through the
     * callback.
     */
    @BridgeMethod(value = "showPicker", forceMainThread = true)
    void showPicker(Activity activity,
                    @BridgeParam CascadePickerParams params,
                    BridgeCallback<CascadePickerResult> callback);

    /**
     * Has the same js name, parameters and result types as showDialog in the platform namespace.
     */
    @BridgeMethod(value = "showDialog", forceMainThread = true)
    void showDialog(Activity activity,
                    @BridgeParam ConfirmDialogParams dialogParams,
                    BridgeCallback<ButtonResult> callback);


    /**
     * style is a bare int passed under the key "style", and the result comes through an Object
     * callback.
     */
    @BridgeMethod(value = "setStatusBarStyle", forceMainThread = true)
    void setStatusBarStyle(Activity activity,
                           @BridgeParam("style") int style,
                           BridgeCallback<Object> callback);

    /**
     * updateBottomNavigationBarColor and showBottomAlert have no callback and return void, so
     * neither sends a result back through these means.
     */
    @BridgeMethod(value = "updateBottomNavigationBarColor", forceMainThread = true)
    void updateBottomNavigationBarColor(
            Activity activity,
            @BridgeParam("color") String color);


    @BridgeMethod(value = "selectCity", forceMainThread = true)
    void selectCity(Activity mActivity,
                    @BridgeParam CityPickerParams params,
                    BridgeCallback<CityPickerResult> callback);


    @BridgeMethod(value = "showBottomAlert", forceMainThread = true)
    void showBottomAlert(Activity activity,
                         @BridgeParam SimpleDialogParams params);

}
