/*
 * Drives the camera scan screen and routes decoded text into the app's QR handling. onCreateView
 * inflates and binds the views and sets up a show-mask subject and the shared CameraManager.
 * onResume opens the camera once a surface exists, either directly or through surfaceCreated after
 * a camera-permission request, and that creates a CaptureActivityHandler. onPause tears down that
 * handler, its decode thread and the camera, then drops the handler so the next resume builds a
 * new one. handleScanResult sets the activity result and hands the text to a rule registry;
 * showUnknownCode fills and shows an overlay.
 */
package com.velbeno.plugin.qrcode.api.zxing.fragment;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.ui.popupmanager.dialog.PermissionDialogHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.PermissionHelper;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;
import com.velbeno.plugin.qrcode.api.zxing.decoding.CaptureActivityHandler;
import com.velbeno.plugin.qrcode.api.zxing.view.ViewfinderView;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.Map;

import view.binding.BindableView;
import camera.CameraManager;
import capture.CameraPermissionFinallyAction;
import capture.CaptureFragmentProvider;
import capture.FlashCheckedChangeListener;
import capture.LeftButtonClickListener;
import capture.MyQrcodeClickListener;
import capture.QrCodeHandleErrorConsumer;
import capture.ScanLauncherErrorConsumer;
import capture.ShowMaskConsumer;
import capture.UnknownCodeMaskClickListener;
import env.AppEnvironment;
import app.factory.FactoryHolder;
import layoututil.LayoutInflaterUtil;
import locator.ServiceLocator;
import logging.QrPluginLogger;
import qrcode.ScanActivityLauncher;
import qrcode.ScanParamsBuilder;
import qrscan.ScanParamsUtil;
import screen.DimenUtil;
import rules.QRCodeRuleRegistry;
import qrresult.QrScanResult;
import route.RouteDefinition;
import token.TokenResolver;
import utils.PermissionUtil;
import util.StringUtils;
import util.ViewBinder;

public class CaptureBaseFragment extends QRBaseFragment implements SurfaceHolder.Callback, BindableView {

    public static final int REQUEST_CODE = 0;
    /**
     * When true, onResume opens the camera at once; otherwise it registers this fragment as the
     * surface callback and waits. It is reset to false on view creation and in surfaceDestroyed.
     */
    public boolean surfaceAvailable;
    public LinearLayout actionBar;
    /**
     * Holds one entry, KEY_SHOW_MASK mapped to maskSubject. It is passed into each QrScanResult so
     * rule handlers can reach the mask overlay.
     */
    public Map<String, io.reactivex.subjects.Subject> qrCodeSubjects;
    public Bitmap scanBitmap;
    public TextView rightButton;
    public TextView unknownCodeContent;
    public TextView unknownCodeTouchTips;
    public View myQrcodeView;
    public PercentRelativeLayout unknownCodeMask;
    public SurfaceHolder surfaceHolder;
    public CheckBox flashCheckBox;
    /**
     * Observed by ShowMaskConsumer. As a BehaviorSubject, it replays its latest value to any later
     * subscriber.
     */
    public io.reactivex.subjects.Subject<ScanParamsBuilder> maskSubject;
    public ImageButton leftButton;
    public SurfaceView surfaceView;
    public ViewfinderView viewfinderView;
    /**
     * Non-null only between a successful initCamera and the next onPause, so getHandler can return
     * null.
     */
    public CaptureActivityHandler handler;
    public boolean isFinished;

    public Handler getHandler() {
        return this.handler;
    }

    public CaptureBaseFragment() {
        if (PatchProxy.applyVoid(this, CaptureBaseFragment.class, "1")) {
            return;
        }
        this.isFinished = false;
        // Created here, before onCreateView's doBindView attaches it to the flash checkbox, so the
        // checkbox never gets a null listener.
        this.flashCheckListener = new FlashCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        if (!PatchProxy.applyVoid(this, CaptureBaseFragment.class, "6")) {
            super.onResume();
            this.surfaceHolder = this.surfaceView.getHolder();
            if (this.surfaceAvailable) {
                initCamera(this.surfaceHolder);
            } else {
                // In this waiting path, surfaceCreated fires later and requests camera permission
                // before the camera is opened.
                this.surfaceHolder.addCallback(this);
                this.surfaceHolder.setType(3);
            }
            // The flash toggle is hidden whenever camera permission is missing.
            this.flashCheckBox.setVisibility(PermissionHelper.hasPermission(getActivity(), "android.permission.CAMERA") ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public void onPause() {
        if (!PatchProxy.applyVoid(this, CaptureBaseFragment.class, "7")) {
            super.onPause();
            CaptureActivityHandler captureActivityHandler = this.handler;
            if (captureActivityHandler != null) {
                // Stop the preview and the decode thread, then drop pending results.
                if (!PatchProxy.applyVoid(captureActivityHandler, CaptureActivityHandler.class, "3")) {
                    // DONE is set first, so an auto_focus message that is already queued no longer
                    // re-requests focus.
                    captureActivityHandler.state = CaptureActivityHandler.State.DONE;
                    CameraManager cameraManager = CameraManager.get();
                    if (!PatchProxy.applyVoid(cameraManager, CameraManager.class, "6")) {
                        Camera camera = cameraManager.camera;
                        if (camera != null && cameraManager.previewing) {
                            // Only a persistent preview callback needs clearing; in one-shot mode
                            // no callback stays registered.
                            if (!cameraManager.useOneShotPreviewCallback) {
                                camera.setPreviewCallback(null);
                            }
                            cameraManager.camera.stopPreview();
                            // Detaching both callbacks' handlers keeps late frame or focus
                            // callbacks from posting to a handler that is about to be dropped.
                            cameraManager.previewCallback.setHandler(null, 0);
                            cameraManager.autoFocusCallback.setHandler(null, 0);
                            cameraManager.previewing = false;
                        }
                    }
                    // Asks the decode thread to quit, then joins it; the main thread blocks until
                    // that thread ends.
                    Message.obtain(captureActivityHandler.decodeThread.getHandler(), R.id.quit).sendToTarget();
                    try {
                        captureActivityHandler.decodeThread.join();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Results posted before the thread stopped are discarded, so none reach
                    // handleScanResult after pause.
                    captureActivityHandler.removeMessages(R.id.decode_succeeded);
                    captureActivityHandler.removeMessages(R.id.decode_failed);
                }
                // Cleared so the next initCamera builds a new handler and decode thread.
                this.handler = null;
            }
            CameraManager.get().closeDriver();
        }
    }
    @Override
    public Object getObjectByTag(String tag) {
        Object applyOneRefs = PatchProxy.applyOneRefs(tag, this, CaptureBaseFragment.class, "16");
        if (applyOneRefs != PatchProxyResult.class) {
            return applyOneRefs;
        }
        // tag must not be null. Only "provider" yields an object, and each call makes a new
        // CaptureFragmentProvider.
        if (tag.equals("provider")) {
            return new CaptureFragmentProvider();
        }
        return null;
    }

    public final void initCamera(SurfaceHolder surfaceHolder) {
        // Does nothing for a null holder. If openDriver throws, the error is only printed and no
        // handler is created, so no scan loop starts.
        if (PatchProxy.applyVoidOneRefs(surfaceHolder, this, CaptureBaseFragment.class, "10") || surfaceHolder == null) {
            return;
        }
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Prevents a second handler and decode thread while one is still alive.
        if (this.handler == null) {
            this.handler = new CaptureActivityHandler(this, null, null);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.surfaceAvailable = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Object applyOneRefs = PatchProxy.applyOneRefs(tag, this, CaptureBaseFragment.class, "17");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Map) applyOneRefs;
        }
        Map<Class, Object> objectsByTag = super.getObjectsByTag(tag);
        // Always writes an entry for this class over whatever the superclass map held: a new
        // provider for "provider" and null for any other tag.
        if (tag.equals("provider")) {
            objectsByTag.put(CaptureBaseFragment.class, new CaptureFragmentProvider());
        } else {
            objectsByTag.put(CaptureBaseFragment.class, null);
        }
        return objectsByTag;
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!PatchProxy.applyVoidOneRefs(holder, this, CaptureBaseFragment.class, "11")) {
            // The camera opens only through CameraPermissionFinallyAction, which doFinally runs
            // whether the permission request completes or fails. Both outcomes are otherwise
            // ignored by empty consumers.
            PermissionDialogHelper.requestPermission(ActivityContext.getInstance().getCurrentActivity(), R.string.qrscan_permission_title, R.string.qrscan_camera_permission_message, "android.permission.CAMERA").doFinally(new CameraPermissionFinallyAction(this, holder)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

    @Override
    public void doBindView(View contentView) {
        if (!PatchProxy.applyVoidOneRefs(contentView, this, CaptureBaseFragment.class, "2")) {
            this.viewfinderView = (ViewfinderView) ViewBinder.bindWidget(contentView, R.id.viewfinder_content);
            this.leftButton = (ImageButton) ViewBinder.bindWidget(contentView, R.id.left_btn);
            this.flashCheckBox = (CheckBox) ViewBinder.bindWidget(contentView, R.id.btn_flash);
            this.rightButton = (TextView) ViewBinder.bindWidget(contentView, R.id.right_btn);
            this.myQrcodeView = ViewBinder.bindWidget(contentView, R.id.my_qrcode);
            this.unknownCodeContent = (TextView) ViewBinder.bindWidget(contentView, R.id.unknown_code_content);
            this.unknownCodeTouchTips = (TextView) ViewBinder.bindWidget(contentView, R.id.unknown_code_touch_tips);
            this.unknownCodeMask = (PercentRelativeLayout) ViewBinder.bindWidget(contentView, R.id.unknown_code_mask);
            this.surfaceView = (SurfaceView) ViewBinder.bindWidget(contentView, R.id.scanner_view);
            this.actionBar = (LinearLayout) ViewBinder.bindWidget(contentView, R.id.action_bar);
            ViewBinder.bindClickListener(contentView, new LeftButtonClickListener(this), R.id.left_btn);
            this.flashCheckBox.setOnCheckedChangeListener(this.flashCheckListener);
            ViewBinder.bindClickListener(contentView, new ScanSearchClickListener(this), R.id.right_btn);
            ViewBinder.bindClickListener(contentView, new MyQrcodeClickListener(this), R.id.my_qrcode);
            ViewBinder.bindClickListener(contentView, new UnknownCodeMaskClickListener(this), R.id.unknown_code_mask);
        }
    }

    public CompoundButton.OnCheckedChangeListener flashCheckListener;

    public void handleScanResult(final String qrCodeResult, final boolean fromAlbum) {
        if (!PatchProxy.applyVoidObjectBoolean(CaptureBaseFragment.class, "8", this, qrCodeResult, fromAlbum)) {
            // RESULT_OK (-1) with scan_result is set first, so the activity already carries the
            // text if it closes before the handling below ends.
            final Intent intent = new Intent();
            intent.putExtra("scan_result", qrCodeResult);
            getActivity().setResult(-1, intent);
            ((ScanActivityLauncher) ServiceLocator.get(1248254491)).requestPermission(ScanActivityLauncher.ScanRequest.forActivity(getActivity())).observeOn(io.reactivex.schedulers.Schedulers.single()).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    if (!PatchProxy.applyVoidOneRefs((Integer) obj, this, getClass(), "1")) {
                        try {
                            // On token-scan pages, text the TokenResolver cannot handle turns the
                            // result into RESULT_CANCELED (0) with an errorMsg extra. The page
                            // closes only if the force-close flag is set; otherwise the text still
                            // goes to the rule registry. The registry receives the text, album
                            // flag, page source, scan params and qrCodeSubjects, runs on ASYNC and
                            // reports on MAIN, and its errors go to QrCodeHandleErrorConsumer.
                            if (ScanParamsUtil.isCnyTokenScan(CaptureBaseFragment.this.pageContext) && !((TokenResolver) FactoryHolder.get(636320223)).canHandle(qrCodeResult)) {
                                intent.putExtra("errorMsg", "ExampleCnyToken cant handle");
                                CaptureBaseFragment.this.getActivity().setResult(0, intent);
                                CaptureBaseFragment captureBaseFragment = CaptureBaseFragment.this;
                                if (captureBaseFragment.pageContext.mIsForceCloseScanPage) {
                                    captureBaseFragment.getActivity().finish();
                                    return;
                                }
                            }
                            ((QRCodeRuleRegistry) ServiceLocator.get(-1601389315)).handle(CaptureBaseFragment.this.getActivity(), new QrScanResult().setQRCodeResult(qrCodeResult).setFromAlbum(fromAlbum).setScanSource(CaptureBaseFragment.this.pageContext.mScanPageSource).setScanParams(CaptureBaseFragment.this.pageContext).setQRCodeSubjects(CaptureBaseFragment.this.qrCodeSubjects)).subscribeOn(RouteDefinition.ASYNC).observeOn(RouteDefinition.MAIN).subscribe(Functions.emptyConsumer(), new QrCodeHandleErrorConsumer(this));
                        } catch (Exception e) {
                            ((ScanActivityLauncher) ServiceLocator.get(1248254491)).onHandleError(CaptureBaseFragment.this.getActivity());
                            // Reached only by exceptions thrown while setting up the handling, not
                            // by errors from the async chain. The launcher's error hook has
                            // already run; the failure is then logged with its exception text.
                            QrPluginLogger.log("QRCODE_PLUGIN", "CaptureBaseFragment-handleQRCode" + e.toString());
                        }
                    }
                }
            }, new ScanLauncherErrorConsumer(this));
        }
    }

    public void showUnknownCode(String content, boolean adjustTextSize) {
        if (!PatchProxy.applyVoidObjectBoolean(CaptureBaseFragment.class, "9", this, content, adjustTextSize)) {
            // The size is reset to the default on every call, so an enlarged size from an earlier
            // call does not carry over.
            this.unknownCodeContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.getDimension(getResources(), R.dimen.qrscan_unknown_code_text_size));
            // Empty content shows the generic unknown-code message, which cannot be selected. Real
            // content is made selectable so the user can copy it.
            if (StringUtils.isEmpty(content)) {
                this.unknownCodeContent.setTextIsSelectable(false);
                this.unknownCodeContent.setText(R.string.qrscan_unknown_code_toast);
            } else {
                this.unknownCodeContent.setTextIsSelectable(true);
                this.unknownCodeContent.setText(content);
            }
            if (adjustTextSize) {
                this.unknownCodeContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.getDimension(getResources(), R.dimen.krn_top_bar_height));
            }
            this.unknownCodeMask.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, CaptureBaseFragment.class, "5");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        View inflate = LayoutInflaterUtil.inflate(layoutInflater, R.layout.qrcode_capture_fragment, viewGroup, false);
        // -16777216 is 0xFF000000, opaque black, applied to the status bar.
        PermissionUtil.setStatusBarColor(getActivity(), -16777216, false, false);
        doBindView(inflate);
        this.surfaceAvailable = false;
        if (!PatchProxy.applyVoid(this, CaptureBaseFragment.class, "3")) {
            io.reactivex.subjects.Subject subject = io.reactivex.subjects.BehaviorSubject.create();
            this.maskSubject = subject;
            subject.subscribe(new ShowMaskConsumer(this));
        }
        if (!PatchProxy.applyVoid(this, CaptureBaseFragment.class, "4")) {
            // Capacity 1 matches the single KEY_SHOW_MASK entry.
            HashMap hashMap = new HashMap(1);
            this.qrCodeSubjects = hashMap;
            hashMap.put("KEY_SHOW_MASK", this.maskSubject);
        }
        Application application = AppEnvironment.get().getApplication();
        String tag = CameraManager.TAG;
        // Create the shared camera manager once.
        if (!PatchProxy.applyVoidOneRefs(application, null, CameraManager.class, "1")) {
            // A process-wide singleton built from the application context rather than this
            // fragment's activity; later calls reuse it.
            if (CameraManager.cameraManager == null) {
                CameraManager.cameraManager = new CameraManager(application);
            }
        }
        // closeDriver runs here, before onResume's initCamera calls openDriver.
        CameraManager.get().closeDriver();
        return inflate;
    }
}
