/*
 * Declares the deprecated platform-namespace JsBridge api, and PlatformNamespace.name gives its
 * name as "platform". Its annotated methods follow the same pattern as the other bridge
 * interfaces, returning a value or delivering one through a BridgeCallback. Several js names also
 * appear in other namespaces: getDeviceInfo returns LegacyDeviceInfo here, showDialog matches the
 * UiBridge signature, and loadUrlOnNewPage lacks the cancelExitAnim flag of the ToolBridge
 * version.
 */
package jsbridge;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import bridgebeans.ButtonResult;
import bridgebeans.ConfirmDialogParams;
import bridgebeans.FaceRecognitionResult;
import bridgebeans.LegacyDeviceInfo;
import bridgebeans.WechatMiniProgramParams;
import bridgemodel.BottomSheetParams;
import bridgemodel.BottomSheetResult;

import bridgecore.BridgeApi;
import bridgecore.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
import bridgecontext.BridgeContext;

/**
 * platform 命名空间下的 JsBridge api
 */
@Deprecated
public interface LegacyBridge extends BridgeApi {
    @Override
    String getNamespace();

    /**
     * 获取设备信息
     */
    @BridgeMethod("getDeviceInfo")
    LegacyDeviceInfo getDeviceInfo();

    /**
     * The clipboard pair is deprecated individually as well as through the interface.
     */
    @BridgeMethod(value = "getClipBoard", returnKey = "text")
    @Deprecated
    String getClipBoard();

    @BridgeMethod("clearClipBoard")
    @Deprecated
    void clearClipBoard();

    @BridgeMethod(value = "isLowPerformanceDevice", returnKey = "isLowPerformanceDevice")
    boolean isLowPerformanceDevice();


    /**
     * Takes three keyed strings, with the number given both as mobile and as encryptedMobile
     * alongside the message content.
     */
    @BridgeMethod("sendSMS")
    void sendSMS(@BridgeParam("mobile") String mobile,
                 @BridgeParam("encryptedMobile") String encryptedMobile,
                 @BridgeParam("content") String content);


    /**
     * APP弹框
     */
    @BridgeMethod(value = "showDialog", forceMainThread = true)
    void showDialog(Activity activity,
                    @BridgeParam ConfirmDialogParams dialogParams,
                    BridgeCallback<ButtonResult> callback);


    @BridgeMethod("postJsEvent")
    void postJsEvent(@BridgeParam("type") String type,
                     @BridgeParam("data") String data);


    /**
     * showToast and postJsEvent each take two keyed strings and return nothing, with no callback.
     */
    @BridgeMethod("showToast")
    void showToast(@BridgeParam("type") String type, @BridgeParam("text") String text);

    /*
     * 跳转
     * success
     */
    @BridgeMethod(value = "loadUri", returnKey = "success")
    void loadUri(Context context, @BridgeParam("url") String url,
                 @BridgeParam("newTask") boolean newTask,
                 @BridgeParam("cancelExitAnim") boolean cancelExitAnim,
                 BridgeCallback<Map<String, Object>> successCallback);

    @BridgeMethod("loadUrlOnNewPage")
    void loadUrlOnNewPage(BridgeContext bridgeContext, @BridgeParam("url") String url,
                          @BridgeParam("leftTopBtnType") String leftTopBtnType);



    /**
     * Takes its parameters as one unkeyed bean and, like collapseKeyboard in the system namespace,
     * sets notifySuccess without taking a callback.
     */
    @BridgeMethod(value = "openWechatMiniProgram", notifySuccess = true)
    void openWechatMiniProgram(@BridgeParam WechatMiniProgramParams params);

    /**
     * Also deprecated on its own, and the log arrives as one unkeyed JSON string rather than as a
     * bean.
     */
    @Deprecated
    @BridgeMethod(value = "setClientLog", notifySuccess = true)
    void setClientLog(BridgeContext bridgeContext,
                      Activity activity, @BridgeParam String clientLogJson);



    @BridgeMethod("startFaceRecognition")
    void startFaceRecognition(@androidx.annotation.NonNull Activity activity,
                              @BridgeParam("errorUrl") String errorUrl,
                              BridgeCallback<FaceRecognitionResult> mCallback);

    /**
     * showBottomSheet and showDialog are the only methods in this interface that set
     * forceMainThread.
     */
    @BridgeMethod(value = "showBottomSheet", forceMainThread = true)
    void showBottomSheet(Context context, @BridgeParam BottomSheetParams params,
                         BridgeCallback<BottomSheetResult> callback);

    // not exposed to js, it has no bridge method name
    void dispatch(String first, String second, String third);
}
