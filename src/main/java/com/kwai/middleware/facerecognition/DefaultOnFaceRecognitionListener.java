/*
 * Parses JSON parameters sent by the web page and starts a face or NFC check. requestPermission
 * starts the Webank verifier, requestAuth starts the Aliyun verifier, loadPage starts the KS face
 * flow, and bindWebView starts NFC reading through NFCVerifyChecker. Most other bridge methods
 * pass this object straight to FaceRecognitionBridgeUtils, and two of them ignore their arguments.
 * The class keeps no state of its own. The only state it touches belongs to NFCVerifyChecker: its
 * static start listener and start time, and the eidLinkSE field of its singleton. Each patched
 * method first asks PatchProxy, and when PatchProxy reports the call as handled, the method's own
 * body is skipped.
 */
package com.kwai.middleware.facerecognition;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import aliyun.AliyunFaceVerifier;

import com.alipay.face.api.ZIMFacade;
import com.eidlink.idocr.sdk.EidLinkSEFactory;
import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.kuaishou.webkit.WebView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.retrofit.BaseRetrofitConfig;

import face.verify.FaceResultCallback;
import face.verify.FaceResultListener;
import face.verify.LifecycleListener;
import face.verify.ResultConsumer;
import face.verify.ResultNotifier;
import face.verify.ResultReceiverCallback;
import face.verify.VerifyCallback;
import face.verify.VerifyResultListener;

import facerecognition.bridge.FaceRecognitionBridge;
import facerecognition.bridge.FaceRecognitionBridgeUtils;
import facerecognition.bridge.FaceRecognitionLog;

import ksface.KSFaceVerifier;
import ksface.KSFaceVerifyCallback;

import ksverify.FaceVerifyManager;

import ksverifymodel.FaceVerifyParams;

import model.AliyunJsVerifyRealNameInfoParams;
import model.JsNFCInfoParams;
import model.JsVerifyRealNameInfoParams;
import model.NFCResult;
import model.VerifyResult;

import nfc.EidLinkInitListener;
import nfc.EidLogCallback;
import nfc.NFCVerifyChecker;

import webank.WebankFaceVerifier;

import yodautil.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Declares no fields, so any number of instances behave the same; shared state lives only in
 * NFCVerifyChecker.
 */
public class DefaultOnFaceRecognitionListener implements FaceRecognitionBridge {
    @Override
    public void requestPermission(Activity activity, String paramsJson, VerifyCallback verifyCallback) {
        // A true result means a patch handled the whole call, so even the finishing check below is
        // skipped.
        if (PatchProxy.applyVoidThreeRefs(activity, paramsJson, verifyCallback, this, DefaultOnFaceRecognitionListener.class, "1")) {
            return;
        }
        // On a finishing activity the callback is never invoked and no verifier is built.
        if (activity.isFinishing()) {
            return;
        }
        // A null parse result and a missing mInputData are both caught by the check below.
        JsVerifyRealNameInfoParams verifyRealNameRequest = GsonUtil.fromJson(paramsJson, JsVerifyRealNameInfoParams.class);
        if (verifyRealNameRequest != null && verifyRealNameRequest.mInputData != null) {
            // The nested checks carry their own class and index, one for this method's step and
            // one for WebankFaceVerifier's start, so a patch at either level can take over the
            // rest of the flow.
            if (!PatchProxy.applyVoidThreeRefs(activity, verifyRealNameRequest, verifyCallback, this, DefaultOnFaceRecognitionListener.class, "5")) {
                WebankFaceVerifier verifier = new WebankFaceVerifier(activity);
                JsVerifyRealNameInfoParams.InputData inputData = verifyRealNameRequest.mInputData;
                if (!PatchProxy.applyVoidTwoRefs(inputData, verifyCallback, verifier, WebankFaceVerifier.class, "3")) {
                    verifier.startVerify(inputData, verifyCallback, false);
                }
            }
        } else {
            // This path only logs and never calls verifyCallback. The message names whichever
            // object was null.
            FaceRecognitionLog.logDebug("DefaultOnFaceRecognitionListener, webank onCloudFaceVerify error : " + (verifyRealNameRequest == null ? "jsVerifyRealNameInfoParams = null" : "jsVerifyRealNameInfoParams.mInputData = nul"));
        }
    }

    @Override
    public void requestAuth(Activity activity, String paramsJson, VerifyCallback verifyCallback) {
        if (PatchProxy.applyVoidThreeRefs(activity, paramsJson, verifyCallback, this, DefaultOnFaceRecognitionListener.class, "2")) {
            return;
        }
        // Here parsing runs before the finishing check, the reverse of requestPermission. A
        // finishing activity still returns before any verifier is built.
        AliyunJsVerifyRealNameInfoParams aliyunJsVerifyRealNameInfoParams = GsonUtil.fromJson(paramsJson, AliyunJsVerifyRealNameInfoParams.class);
        if (activity.isFinishing()) {
            return;
        }
        // The params, mInputData and mCertifyId must all be non-null. Any gap falls through to the
        // log at the end. The started path returns early, so that log runs only on failure.
        if (aliyunJsVerifyRealNameInfoParams != null) {
            AliyunJsVerifyRealNameInfoParams.InputData inputData = aliyunJsVerifyRealNameInfoParams.mInputData;
            if (inputData != null) {
                String certifyId = inputData.mCertifyId;
                if (certifyId != null) {
                    boolean useVideo = inputData.mAliyunUseVideo;
                    // useVideo is boxed for the four-argument dispatch, which is tried only when
                    // isSupport reports true for this class.
                    if (PatchProxy.isSupport(DefaultOnFaceRecognitionListener.class) && PatchProxy.applyVoidFourRefs(activity, certifyId,
                            useVideo, verifyCallback, this, DefaultOnFaceRecognitionListener.class, "6")) {
                        return;
                    }
                    AliyunFaceVerifier verifier = new AliyunFaceVerifier(activity);
                    if (PatchProxy.applyVoidObjectBooleanObject(AliyunFaceVerifier.class, "4", verifier, certifyId, useVideo, verifyCallback)) {
                        return;
                    }
                    verifier.startVerify(certifyId, useVideo, verifyCallback, false);
                    return;
                }
            }
        }
        // Example: JSON with an input data object but no certifyId reaches this line with the
        // third message.
        FaceRecognitionLog.logDebug("DefaultOnFaceRecognitionListener, aliyun onCloudFaceVerify error : " + (aliyunJsVerifyRealNameInfoParams == null ? "AliyunJsVerifyRealNameInfoParams = null" : aliyunJsVerifyRealNameInfoParams.mInputData == null ? "AliyunJsVerifyRealNameInfoParams InputData = nul" : "AliyunJsVerifyRealNameInfoParams InputData certifyId == null"));
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void setParams(HashMap<String, String> hashMap) {
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public BaseRetrofitConfig getApiConfig() {
        // Nothing is cached here, so every call goes back to FaceRecognitionBridgeUtils with this
        // bridge.
        return FaceRecognitionBridgeUtils.createApiConfig(this);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void setExtras(HashMap extras) {
        FaceRecognitionBridgeUtils.updateParams(this, extras);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void loadPage(Activity activity, WebView webView, String paramsJson, String script, VerifyCallback verifyCallback) {
        if (PatchProxy.isSupport(DefaultOnFaceRecognitionListener.class)
                && PatchProxy.applyVoid(new Object[]{activity, webView, paramsJson, script, verifyCallback}, this, DefaultOnFaceRecognitionListener.class, "4")) {
            return;
        }
        // Unlike the other two starters, nothing checks the parse result, mInputData or
        // mKSFaceInfo for null, so callers must supply all three.
        JsVerifyRealNameInfoParams.InputData.KSFaceInfo ksFaceInfo = GsonUtil.fromJson(paramsJson, JsVerifyRealNameInfoParams.class).mInputData.mKSFaceInfo;
        // Only bizName, verifyId, verifyToken and serverDomain are taken from the KS face info, in
        // that constructor order.
        FaceVerifyParams faceVerifyParams = new FaceVerifyParams(ksFaceInfo.bizName, ksFaceInfo.verifyId, ksFaceInfo.verifyToken,
                ksFaceInfo.serverDomain);
        if (!PatchProxy.applyVoidThreeRefs(activity, faceVerifyParams, verifyCallback, this, DefaultOnFaceRecognitionListener.class, "7")) {
            KSFaceVerifier verifier = new KSFaceVerifier(activity);
            if (!PatchProxy.applyVoidTwoRefs(faceVerifyParams, verifyCallback, verifier, KSFaceVerifier.class, "2")) {
                // Runs through the FaceVerifyManager singleton using the verifier's activity.
                // KSFaceVerifyCallback wraps the page's callback together with the params.
                FaceVerifyManager.INSTANCE.startVerify(verifier.activity, new KSFaceVerifyCallback(verifyCallback, faceVerifyParams), faceVerifyParams);
            }
        }
    }

    @Override
    public void bindCallback(Activity activity, YodaBaseWebView yodaBaseWebView, String bridgeName, ResultNotifier resultNotifier) {
        // Goes to registerWebAction, not registerWebCallback, and hands over the ResultNotifier
        // along with the web view and bridge name.
        FaceRecognitionBridgeUtils.registerWebAction(this, activity, yodaBaseWebView, bridgeName, resultNotifier);
    }

    @Override
    public void bindAction(Activity activity, YodaBaseWebView yodaBaseWebView, String bridgeName, VerifyResultListener verifyResultListener) {
        // Goes to registerWebCallback, the counterpart of the pairing in bindCallback.
        FaceRecognitionBridgeUtils.registerWebCallback(this, activity, yodaBaseWebView, bridgeName, verifyResultListener);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void setTagList(List tags) {
        FaceRecognitionBridgeUtils.setTags(this, tags);
    }

    @Override
    public void onEventReceived(@NonNull ResultConsumer resultConsumer) {
        if (PatchProxy.applyVoidOneRefs(resultConsumer, this, DefaultOnFaceRecognitionListener.class, "9")) {
            return;
        }
        NFCVerifyChecker checker = NFCVerifyChecker.getInstance();
        // Throws NullPointerException before anything is stored if there is no checker instance.
        Objects.requireNonNull(checker);
        if (!PatchProxy.applyVoidOneRefs(resultConsumer, checker, NFCVerifyChecker.class, "2")) {
            // The consumer goes into a static field, so a single listener is shared and each later
            // call replaces the earlier one.
            NFCVerifyChecker.sOnNFCStartListener = resultConsumer;
            FaceRecognitionLog.logDebug("setOnNFCStartListener ");
        }
    }

    @Override
    public void onSessionReady(Activity activity, LifecycleListener lifecycleListener) {
        FaceRecognitionBridgeUtils.onPageInit(this, activity, lifecycleListener);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void attach(Activity activity, FaceResultCallback faceResultCallback) {
        FaceRecognitionBridgeUtils.startSession(this, activity, faceResultCallback);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void onFailed(int failureCode, String failureMessage) {
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void launch(Activity activity, FaceResultListener faceResultListener) {
        FaceRecognitionBridgeUtils.registerCallback(this, activity, faceResultListener);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void setSession(String verificationType, String checkToken) {
        FaceRecognitionBridgeUtils.onMessage(this, verificationType, checkToken);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public String getUrl(Activity activity) {
        // Any value other than the PatchProxyResult.class marker is a patch result and is returned
        // as the string.
        Object applyOneRefs = PatchProxy.applyOneRefs(activity, this, DefaultOnFaceRecognitionListener.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Returns the ZIMFacade meta-info string for this activity, not a page address.
        return ZIMFacade.getMetaInfos(activity);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public String parseResult(Intent intent) {
        return FaceRecognitionBridgeUtils.getResultData(this, intent);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public void report(VerifyResult verifyResult) {
        FaceRecognitionBridgeUtils.sendResult(this, verifyResult);
    }

    @Override // facerecognition.bridge.FaceRecognitionBridge
    public Intent getIntent() {
        return FaceRecognitionBridgeUtils.getLaunchIntent(this);
    }



    @Override
    public void bindWebView(@NonNull Activity activity, @NonNull YodaBaseWebView yodaBaseWebView, @NonNull String paramsJson, @NonNull ResultReceiverCallback resultReceiverCallback) {
        if (PatchProxy.applyVoidFourRefs(activity, yodaBaseWebView, paramsJson, resultReceiverCallback, this, DefaultOnFaceRecognitionListener.class, "8")) {
            return;
        }
        NFCVerifyChecker checker = NFCVerifyChecker.getInstance();
        // Throws NullPointerException if there is no checker instance, before any NFC work begins.
        Objects.requireNonNull(checker);
        if (!PatchProxy.applyVoidThreeRefs(activity, paramsJson, resultReceiverCallback, checker, NFCVerifyChecker.class, "3")) {
            // The start time is stamped before the params are checked, so a rejected request still
            // updates it.
            NFCVerifyChecker.sStartTime = System.currentTimeMillis();
            JsNFCInfoParams nfcInfoParams = GsonUtil.fromJson(paramsJson, JsNFCInfoParams.class);
            // Only appId is validated. ip, port and envCode are passed on as parsed, even when
            // absent.
            if (nfcInfoParams != null && !TextUtils.isEmpty(nfcInfoParams.appId)) {
                // The new instance is kept on the checker. EidLinkInitListener receives the
                // checker, the activity, the result callback and the params.
                checker.eidLinkSE = EidLinkSEFactory.getEidLinkSE(new EidlinkInitParams(activity, nfcInfoParams.appId, nfcInfoParams.ip, nfcInfoParams.port, nfcInfoParams.envCode), new EidLinkInitListener(checker, activity, resultReceiverCallback, nfcInfoParams));
                checker.eidLinkSE.enableHttpReadTravel(false);
                checker.eidLinkSE.getEidLog(new EidLogCallback(checker));
                // On the started path no NFCResult is sent from this method.
                return;
            }
            // Null params or an empty appId are answered at once through the callback, with
            // progress set to 2 and a fixed message, and the result is then logged as JSON.
            NFCResult nfcResult = new NFCResult();
            nfcResult.progress = 2;
            nfcResult.errorMessage = "jsEndNFCInfoParams params has question";
            resultReceiverCallback.onResult(nfcResult);
            FaceRecognitionLog.logDebug("NFCVerifyChecker realStartNFCVerify return : " + GsonUtil.toJson(nfcResult));
        }
    }


}
