/*
 * Serves the older platform bridge calls by turning each into an Android action on the application
 * context or the passed activity. Each call answers by return value, by BridgeCallback, or by
 * throwing. Dialog, bottom-sheet and face-recognition calls answer later from UI listeners, so
 * their callbacks run after the method has returned. postJsEvent and dispatch both forward to
 * EventBridgeImpl.dispatchGlobalEvent without the DOM-event copy.
 */
package jsbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.perf.phonelevel.PhoneLevelManager;
import com.kwai.logger.KwaiLog;
import com.kwai.middleware.facerecognition.DefaultOnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.FaceRecognitionActivity;
import com.kwai.yoda.model.LaunchModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;

import java.util.Collections;
import java.util.Map;

import app.share.forward.WechatForward;
import app.toast.KsToast;
import bridgebeans.ButtonResult;
import bridgebeans.ConfirmDialogParams;
import bridgebeans.FaceRecognitionResult;
import bridgebeans.LegacyDeviceInfo;
import bridgebeans.WechatMiniProgramParams;
import bridgecontext.BridgeContext;
import bridgecore.BridgeCallback;
import bridgemodel.BottomSheetParams;
import bridgemodel.BottomSheetResult;
import env.AppEnvironment;
import netutil.SystemUtils;
import service.ServiceLocator;

/**
 * The "platform" namespace: device info, clipboard, SMS, dialogs, toasts, page loads, WeChat mini
 * programs, client logs, face recognition and bottom sheets, with the app's own toast, dialog,
 * web page and log classes.
 */
public class LegacyBridgeImpl implements LegacyBridge {

    /** ButtonResult.buttonType of each dialog button; 4 is a dismiss. */
    public static final int BUTTON_POSITIVE = 1, BUTTON_NEUTRAL = 2, BUTTON_NEGATIVE = 3, BUTTON_DISMISS = 4;

    @Override
    public String getNamespace() {
        return PlatformNamespace.name(this);
    }

    @Override
    public LegacyDeviceInfo getDeviceInfo() {
        LegacyDeviceInfo info = new LegacyDeviceInfo();
        info.mAppVersion = SystemUtils.getVersionName(AppEnvironment.appContext);
        info.mManufacturer = AppEnvironment.MANUFACTURER;
        info.mModel = AppEnvironment.deviceName;
        info.mSystemVersion = AppEnvironment.RELEASE;
        info.mGlobalId = AppEnvironment.deviceId;
        return info;
    }

    @Override
    public String getClipBoard() {
        // getPrimaryClip returns null when nothing is on the clipboard or access is refused; that
        // case and an empty clip both give an empty string.
        ClipData clip = clipboard().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText turns a uri or intent item into text, and
        // String.valueOf turns a null result into the string "null" instead of throwing.
        return String.valueOf(clip.getItemAt(0).coerceToText(AppEnvironment.appContext));
    }

    @Override
    public void clearClipBoard() {
        // The clipboard is cleared by replacing its clip with an empty plain-text one, so a later
        // getClipBoard returns an empty string.
        clipboard().setPrimaryClip(ClipData.newPlainText("", ""));
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) AppEnvironment.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public boolean isLowPerformanceDevice() {
        return ((PhoneLevelManager) ServiceLocator.get(-404437045)).isLowPhone();
    }

    /**
     * Opens the SMS app with the text; the encrypted number can't be read here, so a plain number
     * is needed.
     */
    @Override
    public void sendSMS(String mobile, String encryptedMobile, String content) {
        // Only the plain number is used; an empty one throws, so the bridge reports a failure
        // instead of opening a blank message.
        if (TextUtils.isEmpty(mobile)) {
            throw new IllegalArgumentException("mobile is empty");
        }
        // smsto: opens a messaging app composing to that number with sms_body prefilled, and
        // nothing is sent by itself. NEW_TASK is needed because the application context starts the
        // activity.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppEnvironment.appContext.startActivity(intent);
    }

    @Override
    public void showDialog(Activity activity, ConfirmDialogParams dialogParams, BridgeCallback<ButtonResult> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(dialogParams.mTitle)
                .setMessage(dialogParams.mContent);
        // A one-element array lets the click lambdas record the tapped button; it stays
        // BUTTON_DISMISS (4) when the dialog is closed by back or an outside tap.
        int[] tapped = {BUTTON_DISMISS};
        // Each button is added only when its params are present, so a dialog with none can only be
        // dismissed.
        if (dialogParams.mPositiveButton != null) {
            builder.setPositiveButton(dialogParams.mPositiveButton.mText, (dialog, which) -> tapped[0] = BUTTON_POSITIVE);
        }
        if (dialogParams.mNeutralButton != null) {
            builder.setNeutralButton(dialogParams.mNeutralButton.mText, (dialog, which) -> tapped[0] = BUTTON_NEUTRAL);
        }
        if (dialogParams.mNegativeButton != null) {
            builder.setNegativeButton(dialogParams.mNegativeButton.mText, (dialog, which) -> tapped[0] = BUTTON_NEGATIVE);
        }
        // The callback runs once, from the dismiss listener, which also fires after a button
        // click. Clicks only set tapped[0], so tapping the negative button answers buttonType 3.
        builder.setOnDismissListener(dialog -> {
            ButtonResult result = new ButtonResult();
            result.buttonType = tapped[0];
            callback.onSuccess(result);
        }).show();
    }

    @Override
    public void postJsEvent(String type, String data) {
        // No callback is passed, and the event reaches every open page.
        dispatch(type, data, null);
    }

    /**
     * A toast in the app's style for its type: "alert" (errors), "notice" (success), else "info".
     */
    @Override
    public void showToast(String type, String text) {
        // A null text is shown as empty.
        KsToast.show(toastStyle(type), text == null ? "" : text);
    }

    public static int toastStyle(String type) {
        // The literal is on the left of equals, so a null type doesn't throw and falls back to the
        // info style like any other unknown type.
        return "alert".equals(type) ? R.style.toast_style_alert
                : "notice".equals(type) ? R.style.toast_style_notice : R.style.toast_style_info;
    }

    /**
     * A web address opens in the app's web page; any other uri goes to whoever handles it.
     */
    @Override
    public void loadUri(Context context, String url, boolean newTask, boolean cancelExitAnim,
                        BridgeCallback<Map<String, Object>> successCallback) {
        // A null url parses as an empty uri with no scheme, so it takes the ACTION_VIEW branch.
        Uri uri = Uri.parse(url == null ? "" : url);
        // Only lowercase http and https open in the app's web page; for example "tel:123" or a
        // custom scheme becomes an ACTION_VIEW intent.
        Intent intent = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())
                ? KwaiYodaWebViewActivity.intentBuilder(context, url).build()
                : new Intent(Intent.ACTION_VIEW, uri);
        // A non-activity context has no task to join, so NEW_TASK is required there as well as
        // when the page asks for it.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Resolving first avoids ActivityNotFoundException: when no app handles the intent,
        // nothing starts and the page gets success false instead of an error.
        boolean success = intent.resolveActivity(context.getPackageManager()) != null;
        if (success) {
            context.startActivity(intent);
            // overridePendingTransition(0, 0) right after startActivity turns off the transition
            // animation; it only applies to an activity context.
            if (cancelExitAnim && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
        // The callback always fires, carrying whether an activity was started.
        successCallback.onSuccess(Collections.singletonMap("success", success));
    }

    /**
     * The page's url opens on a new web page; the launch model has no left-top button setting.
     */
    @Override
    public void loadUrlOnNewPage(BridgeContext bridgeContext, String url, String leftTopBtnType) {
        // Precondition: the bridge context's Context must be an Activity, or this cast throws
        // ClassCastException.
        Activity activity = (Activity) bridgeContext.getContext();
        WebViewLauncher.open(activity, KwaiYodaWebViewActivity.intentBuilder(activity, url).build());
    }

    @Override
    public void openWechatMiniProgram(WechatMiniProgramParams params) {
        // Without the app installed, the call throws instead of sending. Otherwise sendReq's
        // answer isn't passed back, so the page learns nothing about the launch.
        if (!WechatForward.Companion.INSTANCE.isWechatInstalled()) {
            throw new IllegalStateException("wechat is not installed");
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.mUserName;
        req.path = params.mPath;
        req.miniprogramType = params.mType;
        WechatForward.Companion.INSTANCE.getApi().sendReq(req);
    }

    /**
     * The page's client log (a JSON object) goes to the app's log; malformed JSON is refused.
     */
    @Override
    public void setClientLog(BridgeContext bridgeContext, Activity activity, String clientLogJson) {
        // parseString throws on malformed JSON, and getAsJsonObject throws for an array or
        // primitive, so only an object is logged, in compact form. bizId is null when there is no
        // bridge context.
        KwaiLog.info("ClientLog", bridgeContext == null ? null : bridgeContext.getBizId(),
                JsonParser.parseString(clientLogJson).getAsJsonObject().toString());
    }

    /**
     * Opens the verification page at errorUrl; its outcome (session, or failure on back/close)
     * comes back to the page.
     */
    @Override
    public void startFaceRecognition(Activity activity, String errorUrl, BridgeCallback<FaceRecognitionResult> mCallback) {
        // Each web view of the verification page gets a new BridgeContext over that web view's own
        // context.
        FaceRecognitionActivity.start(activity, webView -> new BridgeContext(webView.getContext(), null),
                new LaunchModel.Builder(errorUrl).build(), new DefaultOnFaceRecognitionListener() {
                    @Override
                    public void setSession(String verificationType, String checkToken) {
                        // super.setSession runs first, so the default listener's handling is kept
                        // before the page gets result 1 with the verification type and token.
                        super.setSession(verificationType, checkToken);
                        FaceRecognitionResult result = new FaceRecognitionResult();
                        result.mResult = 1;
                        result.mVerificationType = verificationType;
                        result.mCheckToken = checkToken;
                        mCallback.onSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // The failure code and message reach the page unchanged.
                        mCallback.onError(code, message);
                    }
                }, new face.verify.VerifyTimingTracker());
    }

    /**
     * A list of the items; the tapped index comes back, a cancel is an error.
     */
    @Override
    public void showBottomSheet(Context context, BottomSheetParams params, BridgeCallback<BottomSheetResult> callback) {
        // A null params, a null list or an empty list is rejected with 412 before any dialog is
        // built.
        if (params == null || params.mItemList == null || params.mItemList.isEmpty()) {
            callback.onError(412, "itemList can not be empty");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(params.mTitle)
                .setItems(params.mItemList.toArray(new CharSequence[0]), (dialog, which) -> {
                    BottomSheetResult result = new BottomSheetResult();
                    result.mTapIndex = which;
                    callback.onSuccess(result);
                })
                .setOnCancelListener(dialog -> callback.onError(0, "cancel"))
                .show();
    }

    /**
     * Sends a global event (type, data) to every open page, as event.dispatchGlobalEvent does.
     */
    @Override
    public void dispatch(String type, String data, String callback) {
        // supportOldWeb is false here, so pages get the event only through the global event
        // function, not as a DOM event.
        new EventBridgeImpl().dispatchGlobalEvent(type, data, false, callback);
    }
}
