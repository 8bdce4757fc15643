/*
 * Runs face and identity verification for the payment side: it loads a verification plugin and
 * relays the outcome to the payment callbacks. isAvailable only asks FaceVerifySupport whether the
 * device is supported. share and identityVerify each pass a listener and a fixed tag string to
 * FaceVerifyPluginLoader.load, and do their work only once the listener receives a
 * FaceVerifyService. share converts the payment FaceParams into FaceVerifyData.VerifyParams before
 * starting face verification, while identityVerify passes the business number straight through.
 * Every callback is optional; with a null callback all results are dropped, plugin load failures
 * included. Every method, listener hook and inner callback except onExtraParams starts with a
 * PatchProxy check that can replace its body.
 */
package payverify;

import android.app.Activity;
import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import facedata.FaceVerifyData;

import faceplugin.FaceVerifySupport;

import faceverify.FaceVerifyCallback;
import faceverify.FaceVerifyPluginListener;
import faceverify.FaceVerifyPluginLoader;
import faceverify.FaceVerifyService;
import faceverify.IdentityVerifyCallback;
import faceverify.IdentityVerifyCallbackDefaults;

import java.util.HashMap;

import krn.KrnInitCommonParams;

import paycallback.FaceVerifyResultCallback;
import paycallback.IdentityVerifyResultCallback;

import paydata.PayVerifyData;


public class PayVerifyProvider implements ShareHandler {

    @Override
    public boolean isAvailable(Context context) {
        // When PatchProxy returns anything other than PatchProxyResult.class, that value is the
        // answer and the support check is skipped.
        Object result = PatchProxy.applyOneRefs(context, this, PayVerifyProvider.class, "3");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return FaceVerifySupport.isSupported(context);
    }

    @Override
    public void share(final Activity host, final PayVerifyData.FaceParams request, final FaceVerifyResultCallback callback) {
        if (PatchProxy.applyVoidThreeRefs(host, request, callback, this, PayVerifyProvider.class, "1")) {
            return;
        }
        // Nothing is verified until the loader calls back. The host, request and callback are
        // captured as finals so the listener can use them.
        FaceVerifyPluginLoader.load(host, new FaceVerifyPluginListener() {
            @Override
            public void onServiceReady(FaceVerifyService service) {
                if (PatchProxy.applyVoidOneRefs(service, this, getClass(), "1")) {
                    return;
                }
                Activity activity = host;
                // The conversion happens here, after the plugin is ready, so a null request throws
                // inside onServiceReady rather than at the call to share.
                FaceVerifyData.VerifyParams faceVerifyParams = toFaceVerifyParams(request);
                service.startFaceVerify(activity, faceVerifyParams, new FaceVerifyCallback() {
                    @Override
                    public void onSuccess() {
                        if (PatchProxy.applyVoid(this, getClass(), "1")) {
                            return;
                        }
                        KrnInitCommonParams.getInstance().logInfo("KwaiPaySdk", "faceverify success");
                        // Success is logged before the optional callback hears of it.
                        if (callback != null) {
                            callback.onVerifySuccess();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        if (PatchProxy.applyVoidIntObject(getClass(), "2", this, errorCode, errorMessage)) {
                            return;
                        }
                        // A failure logs both the code and the message, then forwards them
                        // unchanged.
                        KrnInitCommonParams.getInstance().logInfo("KwaiPaySdk", "faceverify failed, errorCode=" + errorCode + ", errorMsg=" + errorMessage);
                        if (callback != null) {
                            callback.onVerifyFailed(errorCode, errorMessage);
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed(int errorCode) {
                if (PatchProxy.applyVoidInt(getClass(), "2", this, errorCode)) {
                    return;
                }
                if (callback != null) {
                    // A load failure reuses onVerifyFailed with the loader's code and a fixed
                    // message, so callers see it as an ordinary verification failure.
                    callback.onVerifyFailed(errorCode, "so load error");
                }
            }
        }, "ft-feed-faceVerify");
    }

    // 将支付侧的人脸参数逐项拷贝为人脸核验参数
    private FaceVerifyData.VerifyParams toFaceVerifyParams(PayVerifyData.FaceParams request) {
        Object result = PatchProxy.applyOneRefs(request, this, PayVerifyProvider.class, "4");
        if (result != PatchProxyResult.class) {
            return (FaceVerifyData.VerifyParams) result;
        }
        // Only these thirteen fields are set on the new VerifyParams; all others keep whatever its
        // constructor gives them.
        FaceVerifyData.VerifyParams params = new FaceVerifyData.VerifyParams();
        params.mOpenApiAppVersion = request.mOpenApiAppVersion;
        params.mIdType = request.mIdType;
        params.mOrderNo = request.mOrderNo;
        params.mOpenApiSign = request.mOpenApiSign;
        params.mOpenApiUserId = request.mOpenApiUserId;
        params.mUserName = request.mUserName;
        params.mIdentity = request.mIdentity;
        params.mResult = request.mResult;
        params.mClientIp = request.mClientIp;
        params.mOpenApiNonce = request.mOpenApiNonce;
        params.mKeyLicence = request.mKeyLicence;
        params.mOpenApiAppId = request.mOpenApiAppId;
        params.mFaceId = request.mFaceId;
        return params;
    }

    @Override
    public void identityVerify(final Activity host, final String bizNo, final IdentityVerifyResultCallback callback) {
        if (PatchProxy.applyVoidThreeRefs(host, bizNo, callback, this, PayVerifyProvider.class, "2")) {
            return;
        }
        FaceVerifyPluginLoader.load(host, new FaceVerifyPluginListener() {
            @Override
            public void onServiceReady(FaceVerifyService service) {
                if (PatchProxy.applyVoidOneRefs(service, this, getClass(), "1")) {
                    return;
                }
                // Identity verification takes the business number as given, with no conversion
                // step.
                service.startIdentityVerify(host, bizNo, new IdentityVerifyCallback() {
                    @Override
                    public void onSuccess(String faceId, String token) {
                        if (PatchProxy.applyVoidTwoRefs(faceId, token, this, getClass(), "1")) {
                            return;
                        }
                        if (callback != null) {
                            // On success the face id and token are handed to the callback as
                            // received.
                            callback.onVerified(faceId, token);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        if (PatchProxy.applyVoidInt(getClass(), "2", this, errorCode)) {
                            return;
                        }
                        if (callback != null) {
                            callback.onFailed(errorCode);
                        }
                    }

                    @Override
                    public void onExtraParams(HashMap<String, String> hashMap) {
                        // Extra parameters go to IdentityVerifyCallbackDefaults without a
                        // PatchProxy check.
                        IdentityVerifyCallbackDefaults.handleExtraParams(this, hashMap);
                    }
                });
            }

            @Override
            public void onLoadFailed(int errorCode) {
                if (PatchProxy.applyVoidInt(getClass(), "2", this, errorCode)) {
                    return;
                }
                if (callback != null) {
                    // Load failures and verification failures both arrive as onFailed with only an
                    // int code, so the method called does not tell them apart.
                    callback.onFailed(errorCode);
                }
            }
        }, "ft-feed-identityVerify");
    }
}
