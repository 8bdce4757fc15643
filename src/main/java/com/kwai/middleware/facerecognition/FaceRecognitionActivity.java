/*
 * Hosts the face-recognition web page on a Yoda web view and connects it to native verification.
 * start() places the bridge, factory and tracker in static fields before launching the activity.
 * onCreateYoda builds the page controller from those fields, and onCreate registers the JavaScript
 * functions the page can call. The activity also serves the page's file input: it captures camera
 * photos into a temp file and forwards every activity result to the file chooser and result
 * listener. Runtime permissions go through requestPermissionsIfNeeded, and results come back
 * through onRequestPermissionsResult. A per-permission preference, a delayed task and a rationale
 * dialog are all cleared by handlePermissionResult.
 */
package com.kwai.middleware.facerecognition;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import webmodel.StatusBarParams;
import webmodel.TitleBarParams;

import com.kuaishou.llmerchant.R;
import com.kuaishou.webkit.ValueCallback;
import com.kwai.middleware.facerecognition.utils.PermissionDeniedUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.LaunchModelInternal;
import com.kwai.yoda.v2.YodaWebViewActivity;

import controller.FaceRecognitionWebViewController;

import dialog.PermissionTipDialog;

import app.factory.FactoryHolder;

import face.verify.BridgeFactory;
import face.verify.VerifyTimingTracker;

import facerecognition.bridge.ActivityResultListener;
import facerecognition.bridge.FaceRecognitionBridge;
import facerecognition.bridge.FaceRecognitionFlags;
import facerecognition.bridge.FaceRecognitionLog;
import facerecognition.bridge.FaceRecognitionTask;
import facerecognition.bridge.WebFileChooser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jsfunction.AliyunGetMetaInfoFunction;
import jsfunction.AliyunVerifyRealNameInfoFunction;
import jsfunction.BindPhoneFunction;
import jsfunction.DisableLocalBiometryFunction;
import jsfunction.EnableLocalBiometryFunction;
import jsfunction.EvaluateBiometryFunction;
import jsfunction.GetNFCInfoFunction;
import jsfunction.GetNFCResultInfoFunction;
import jsfunction.IsBiometryEnabledFunction;
import jsfunction.KSVerifyRealNameInfoFunction;
import jsfunction.MobileQuickAuthInfoFunction;
import jsfunction.MobileQuickLoginInfoFunction;
import jsfunction.OpenKSWebViewFunction;
import jsfunction.SendVerifySMSFunction;
import jsfunction.StartNFCFunction;
import jsfunction.UploadCertVideoFunction;
import jsfunction.VerifyRealNameInfoFunction;
import jsfunction.VerifyThirdPartyLoginFunction;

import plugin.ExtensionFunctionRegistrar;
import plugin.FaceActivityProtector;

import preference.PreferenceUtil;

import util.ActivityUtils;
import util.FeatureUtil;

import widget.BaseDialog;

import utils.PermissionUtil;

public class FaceRecognitionActivity extends YodaWebViewActivity {
    /**
     * These are static so start() can hand objects to the instance that Android creates later.
     * onDestroy clears only sBridge.
     */
    public static VerifyTimingTracker sTracker;
    public static BridgeFactory sBridgeFactory;
    public static FaceRecognitionBridge sBridge;
    /**
     * capture, acceptType and the two callbacks hold a pending file-chooser request. The storage
     * branch of onRequestPermissionsResult replays it through openFileChooser once storage is
     * granted.
     */
    public boolean capture;
    public String acceptType;
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> uriCallback;
    public WebFileChooser fileChooser;

    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * Writes the photo into a fresh temp file instead of returning a thumbnail, so the file
     * chooser can read the full image through photoUri.
     */
    public void launchCamera() {
        if (PatchProxy.applyVoid(this, FaceRecognitionActivity.class, "18")) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File image = createImageFile();
        if (image == null) {
            // No file to take the photo into: the page's input gets no file, as on a cancelled camera.
            fileChooser.onActivityResult(1, RESULT_CANCELED, null);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider the app declares under its package name plus
            // ".fileprovider".
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image);
        } else {
            photoUri = Uri.fromFile(image);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Request code 1 reaches fileChooser through onActivityResult. The null-file path above
        // reports the same code as cancelled.
        startActivityForResult(intent, 1);
    }
    /**
     * Set each time launchCamera runs, so it always refers to the latest capture target.
     */
    public Uri photoUri;

    public ActivityResultListener resultListener;

    /**
     * Both flags start true and are recomputed on every result for their request code.
     */
    public boolean cameraGranted = true;
    public boolean storageGranted = true;

    public String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
    public String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    public List<String> cameraDeniedList = new ArrayList<>();
    public List<String> storageDeniedList = new ArrayList<>();

    /**
     * Must be called instead of a plain intent, because the activity reads its bridge, factory and
     * tracker from the static fields set here.
     */
    public static void start(Context context, BridgeFactory bridgeFactory, LaunchModel launchModel,
                             FaceRecognitionBridge onFaceRecognitionListener,
                             VerifyTimingTracker tracker) {
        if (PatchProxy.isSupport(FaceRecognitionActivity.class)
                && PatchProxy.applyVoid(new Object[]{context, bridgeFactory, launchModel, onFaceRecognitionListener, tracker},
                null, FaceRecognitionActivity.class, "2")) {
            return;
        }
        // The statics are assigned before startActivity, so they are in place when the new
        // instance is created.
        sTracker = tracker;
        sBridge = onFaceRecognitionListener;
        sBridgeFactory = bridgeFactory;
        Intent intent = new Intent(context, FaceRecognitionActivity.class);
        intent.putExtra("model", launchModel);
        // NEW_TASK lets this start from a context that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        FaceRecognitionLog.logDebug("sOnFaceRecognitionListener is " + sBridge);
        FaceRecognitionLog.logDebug("start face recognition");
    }

    @Override
    public void onCreateYoda() {
        if (PatchProxy.applyVoid(this, FaceRecognitionActivity.class, "4")) {
            return;
        }
        // The controller takes whatever the statics hold at this moment, so a second start()
        // before this runs would swap in the newer objects.
        controller = new FaceRecognitionWebViewController(this, sBridgeFactory, sBridge, sTracker);
        controller.onCreate();
        LaunchModelInternal launchModel = controller.getLaunchModel();
        // Only layout type "4" gets the immersive adjustments; every other value, and a null
        // model, keeps the default layout.
        if (launchModel != null && "4".equals(launchModel.getLayoutType())) {
            adjustAlmightyLayout();
        }
        FaceRecognitionLog.logDebug("onCreateYoda called");
    }

    private void adjustAlmightyLayout() {
        if (PatchProxy.applyVoid(this, FaceRecognitionActivity.class, "5")) {
            return;
        }
        // The status and title bars get a fully transparent ARGB background, so the page shows
        // through behind them.
        setTheme(R.style.Theme_FaceRecognition_Immersive);
        StatusBarParams statusBarSettings = new StatusBarParams();
        statusBarSettings.mPosition = "default";
        statusBarSettings.mStatusBarColorType = "dark";
        statusBarSettings.mBackgroundColor = "#00000000";
        controller.getStatusBarManager().setStatusBarParams(statusBarSettings);

        TitleBarParams titleBarSettings = new TitleBarParams();
        titleBarSettings.mPosition = "default";
        titleBarSettings.mStatusBarColorType = "transparent";
        titleBarSettings.mBackgroundColor = "#00000000";
        titleBarSettings.mBorderBottomColor = "#00000000";
        controller.getTitleBarManager().setTitleBarParams(titleBarSettings);
        // Hiding the spacer and dropping the refresh layout's BELOW rule let the web content run
        // up to the top of the screen.
        View statusSpaceView = findViewById(R.id.status_space);
        if (statusSpaceView != null) {
            statusSpaceView.setVisibility(View.GONE);
        }

        View refreshLayout = findViewById(R.id.yoda_refresh_layout);
        if (refreshLayout != null) {
            ViewGroup.LayoutParams refreshLayoutLp = refreshLayout.getLayoutParams();
            if (refreshLayoutLp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) refreshLayoutLp).removeRule(RelativeLayout.BELOW);
                refreshLayout.setLayoutParams(refreshLayoutLp);
            }
        }

        View navigationBar = controller.getTitleBarManager().getTitleBarView();
        if (navigationBar != null) {
            ViewGroup.LayoutParams navBarLp = navigationBar.getLayoutParams();
            if (navBarLp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams navigationBarLp = (RelativeLayout.LayoutParams) navBarLp;
                // Pushes the title bar down by the status bar height, so it sits below the status
                // bar while the content draws under both.
                navigationBarLp.topMargin = ActivityUtils.getStatusBarHeight(this);
                navigationBar.setLayoutParams(navigationBarLp);
            }
        }


        PermissionUtil.setImmersive(this, 0, true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, FaceRecognitionActivity.class, "3")) {
            return;
        }
        // super.onCreate runs first because the web view used below comes from the controller.
        super.onCreate(savedInstanceState);
        // With no web view, no JavaScript functions are registered at all, and the page can call
        // none of them.
        if (this.controller.getWebView() != null) {
            this.controller.getWebView().getJavascriptBridge().registerFunction("component", "verifyRealNameInfo", new VerifyRealNameInfoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("component", "aliyunVerifyRealNameInfo", new AliyunVerifyRealNameInfoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "KSVerifyRealNameInfo", new KSVerifyRealNameInfoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("component", "aliyunIdentityManagerGetMetaInfo", new AliyunGetMetaInfoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "bindPhone", new BindPhoneFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "verifyThirdPartyLogin", new VerifyThirdPartyLoginFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "uploadCertVideo", new UploadCertVideoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "getNFCInfo", new GetNFCInfoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "startNFC", new StartNFCFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "getNFCResultInfo", new GetNFCResultInfoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "mobileQuickLoginInfo", new MobileQuickLoginInfoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "mobileQuickAuthInfo", new MobileQuickAuthInfoFunction(this, this.controller.getWebView(), sBridge, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "IsBiometryEnabled", new IsBiometryEnabledFunction(sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "EnableLocalBiometry", new EnableLocalBiometryFunction(this, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "DisableLocalBiometry", new DisableLocalBiometryFunction(this, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "EvaluateBiometry", new EvaluateBiometryFunction(this, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("webview", "openKSWebView", new OpenKSWebViewFunction(this, sTracker));
            this.controller.getWebView().getJavascriptBridge().registerFunction("Kwai", "sendVerifySMS", new SendVerifySMSFunction(this, sTracker));
            // The extension registrar is optional. When the factory holds none under this key,
            // only the functions registered above are available.
            ExtensionFunctionRegistrar extensionStrategy = (ExtensionFunctionRegistrar) FactoryHolder.get(1399279644);
            if (extensionStrategy != null) {
                extensionStrategy.registerFunctions(this.controller.getWebView().getJavascriptBridge(), this, sTracker);
            }
        }
        FaceRecognitionLog.logDebug("onCreate with state: " + (savedInstanceState != null));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.applyVoidOneRefs(outState, this, FaceRecognitionActivity.class, "6")) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Logs only what the protector returns; the saved state itself is left to super.
        FaceActivityProtector bridge = (FaceActivityProtector) FactoryHolder.get(-19178834);
        if (bridge != null) {
            FaceRecognitionLog.logDebug("protectActivityDestroyInLowMemory: " + bridge.protectActivityDestroyInLowMemory(this));
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.applyVoid(this, FaceRecognitionActivity.class, "7")) {
            return;
        }
        // super is not called, so the back key only logs and does not close the page.
        FaceRecognitionLog.logDebug("onBackPressed called");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, FaceRecognitionActivity.class, "21")) {
            return;
        }
        super.onDestroy();
        // Only sBridge is cleared. sTracker and sBridgeFactory keep their values until the next
        // start().
        sBridge = null;
        resultListener = null;
        // Removes any delayed first-request task, so it cannot run against a destroyed activity.
        cancelPendingPermissionTask();
    }

    @Override
    public void finish() {
        if (PatchProxy.applyVoid(this, FaceRecognitionActivity.class, "22")) {
            return;
        }
        super.finish();
        // Every finish, including an ordinary one, is passed to reportIfFailed with the shared
        // tracker after super.finish().
        FaceRecognitionLog.reportIfFailed("Unexpected finish!", sTracker);
    }

    public void setFileChooser(WebFileChooser chooser) {
        fileChooser = chooser;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.applyVoidIntIntObject(FaceRecognitionActivity.class, "20", this, requestCode, resultCode, intent)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Both receivers get every request code, so each must ignore the codes that are not its
        // own.
        if (fileChooser != null) {
            fileChooser.onActivityResult(requestCode, resultCode, intent);
        }
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public final File createImageFile() {
        Object result = PatchProxy.apply(this, FaceRecognitionActivity.class, "19");
        if (result != PatchProxyResult.class) {
            return (File) result;
        }
        // createTempFile inserts random characters between the prefix and the suffix, so each call
        // makes a new file. A null directory makes Java fall back to its default temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    "JPEG_SDK_",
                    ".jpg",
                    storageDir
            );
        } catch (IOException exception) {
            // The error is logged and null is returned, which launchCamera treats as a cancelled
            // capture.
            FaceRecognitionLog.logError("createImageFile error", exception);
        }
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.applyVoidIntObjectObject(FaceRecognitionActivity.class, "8", this, requestCode, permissions, grantResults)) {
            return;
        }
        FaceRecognitionLog.logDebug("permission requestCode: " + requestCode +
                " permission" + Arrays.toString(permissions) + " grant result: " + Arrays.toString(grantResults));

        List<String> deniedList = new ArrayList<>();
        if (requestCode == 2) {
            // Runs first so the permission is marked as asked, any pending task is cancelled and
            // the tip dialog is dismissed before acting on the result.
            handlePermissionResult(permissions);
            cameraGranted = true;

            // Example: permissions [CAMERA, WRITE_EXTERNAL_STORAGE] with results [GRANTED, DENIED]
            // leave cameraGranted false and deniedList holding only WRITE_EXTERNAL_STORAGE.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    cameraGranted = false;
                    deniedList.add(permissions[i]);
                }
            }


            if (cameraGranted) {
                launchCamera();
            } else {
                // Denied names go to the chooser, to PermissionDeniedUtils and, when a bridge is
                // still set, to setTagList.
                fileChooser.onFilePaths(deniedList);
                PermissionDeniedUtils.onPermissionsDenied(this, deniedList.toArray(new String[0]));
                FaceRecognitionBridge bridge = sBridge;
                if (bridge != null) {
                    bridge.setTagList(deniedList);
                } else {
                    FaceRecognitionLog.logDebug("sOnFaceRecognitionListener is null, Activity: " + this);
                }
            }
        } else if (requestCode == 3) {
            handlePermissionResult(permissions);
            storageGranted = true;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    storageGranted = false;
                    deniedList.add(permissions[i]);
                }
            }
            // All three conditions must hold. A full grant with no pending acceptType or
            // filePathCallback still takes the denied path, with an empty list.
            if (storageGranted && !TextUtils.isEmpty(this.acceptType) && this.filePathCallback != null) {
                fileChooser.openFileChooser(acceptType, capture, filePathCallback, uriCallback);
            } else {
                PermissionDeniedUtils.onPermissionsDenied(this, deniedList.toArray(new String[0]));
                fileChooser.onFilePaths(deniedList);
                FaceRecognitionBridge bridge = sBridge;
                if (bridge != null) {
                    bridge.setTagList(deniedList);
                } else {
                    FaceRecognitionLog.logDebug("sOnFaceRecognitionListener is null, Activity: " + this);
                }
            }
        }
        // super is called last, after the chooser and the bridge have been told the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A preference key is this prefix plus the permission name, so each permission tracks its own
     * first request.
     */
    public static String FIRST_PERMISSION_REQ_PREFIX = "face_recognition_first_permission_req_";
    public Dialog permissionDialog = null;
    /**
     * Holds the delayed first-request task, so a result or onDestroy can remove it before it runs.
     */
    public Runnable pendingPermissionTask = null;

    /**
     * A null or empty array returns without requesting anything. Only the first permission drives
     * the tip handling, but the whole array is requested.
     */
    public final void requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        if (PatchProxy.applyVoidObjectInt(FaceRecognitionActivity.class, "10", this, permissions, requestCode)) {
            return;
        }
        if (null == permissions || 0 == permissions.length) {
            return;
        }

        String permission = permissions[0];
        handlePermissionReq(permission);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    // 权限请求
    private void handlePermissionReq(String permission) {
        if (PatchProxy.applyVoidOneRefs(permission, this, FaceRecognitionActivity.class, "12")) {
            return;
        }
        // With the flag off, no tip task or dialog is shown, and handlePermissionResult skips its
        // bookkeeping as well.
        if (!FaceRecognitionFlags.enabled) {
            return;
        }
        // 如果此为第一次请求权限
        if (isFirstPermissionReq(permission)) {
            // Example: on the first camera request the task is posted for 600 ms. If the result
            // arrives sooner, handlePermissionResult removes it before it can run.
            FaceRecognitionTask r = new FaceRecognitionTask(this, permission);
            FeatureUtil.postDelayed(r, 600L);
            pendingPermissionTask = r;
        } else {
            // Android returns true here only after an earlier denial that did not choose "don't
            // ask again", so the tip appears on repeat requests.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showPermissionDialog(permission);
            }
        }
    }


    public final void handlePermissionResult(String[] permissions) {
        if (PatchProxy.applyVoidOneRefs(permissions, this, FaceRecognitionActivity.class, "11")) {
            return;
        }
        if (!FaceRecognitionFlags.enabled) {
            return;
        }
        // Only the first permission is marked done, which matches the single permission
        // handlePermissionReq checks.
        if (null != permissions && permissions.length > 0) {
            String permission = permissions[0];
            setFirstPermissionReqDone(permission);
        }
        cancelPendingPermissionTask();
        // The dialog is dismissed only while the activity is alive. Otherwise the reference is
        // kept.
        if (null != permissionDialog && !isFinishing() && !isDestroyed()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    private boolean isFirstPermissionReq(String permission) {
        Object patchArg = permission;
        Object result = PatchProxy.applyOneRefs(patchArg, this, FaceRecognitionActivity.class, "15");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        // A missing key reads as true, so a permission counts as first until
        // setFirstPermissionReqDone stores false.
        return PreferenceUtil.getBoolean(FIRST_PERMISSION_REQ_PREFIX + permission, true);
    }

    private void setFirstPermissionReqDone(String permission) {
        if (PatchProxy.applyVoidOneRefs(permission, this, FaceRecognitionActivity.class, "16")) {
            return;
        }
        PreferenceUtil.putBoolean(FIRST_PERMISSION_REQ_PREFIX + permission, false);
    }

    public final void showPermissionDialog(String permission) {
        if (PatchProxy.applyVoidOneRefs(permission, this, FaceRecognitionActivity.class, "14")) {
            return;
        }
        // A finishing or destroyed activity cannot host a dialog, so nothing is shown and nothing
        // is stored.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        BaseDialog dialog = null;
        // Only camera and external-storage writes have tip texts. Any other permission gets no
        // dialog.
        if ("android.permission.CAMERA".equals(permission)) {
            dialog = new PermissionTipDialog(this, R.string.face_camera_permission_tip_title, R.string.face_camera_permission_tip_message);
        } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
            dialog = new PermissionTipDialog(this, R.string.face_storage_permission_tip_title, R.string.face_storage_permission_tip_message);
        }
        if (null != dialog) {
            dialog.show();
            permissionDialog = dialog;
        }
    }

    public final void cancelPendingPermissionTask() {
        if (PatchProxy.applyVoid(this, FaceRecognitionActivity.class, "13")) {
            return;
        }
        // Safe to call repeatedly; after the first call the field is null, so later calls do
        // nothing.
        if (null != pendingPermissionTask) {
            FeatureUtil.removeCallbacks(pendingPermissionTask);
            pendingPermissionTask = null;
        }
    }

}
