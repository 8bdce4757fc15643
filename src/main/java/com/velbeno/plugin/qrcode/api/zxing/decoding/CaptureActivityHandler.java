/*
 * Runs the scan loop on the main thread, linking the camera, a background decode thread and the
 * capture fragment. The constructor starts the decode thread and the preview, then restartPreview
 * asks the camera for one frame addressed to the decode thread. Each decode_failed reply requests
 * another frame, while decode_succeeded stops the loop and passes the text to the fragment.
 * Auto-focus messages re-arm themselves only while state is PREVIEW, and the fragment's onPause
 * sets DONE to end both loops.
 */
package com.velbeno.plugin.qrcode.api.zxing.decoding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;
import com.velbeno.plugin.qrcode.api.zxing.view.ViewfinderView;

import java.util.Vector;

import camera.CameraManager;
import decoder.DecodeThread;
import viewfinder.ViewfinderResultPointCallback;

public final class CaptureActivityHandler extends Handler {
    public static final String TAG = CaptureActivityHandler.class.getSimpleName();
    public CaptureBaseFragment fragment;
    public DecodeThread decodeThread;
    /**
     * PREVIEW while frames are being decoded, SUCCESS after a result or before the first start,
     * and DONE once the fragment has paused.
     */
    public State state;

    public enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }


    public void restartPreview() {
        if (PatchProxy.applyVoid(this, CaptureActivityHandler.class, "4")) {
            return;
        }
        // Acting only in SUCCESS keeps a second call from requesting duplicate frames while a
        // decode round is already running.
        if (this.state == State.SUCCESS) {
            this.state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(this.decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            // Clear the last result drawn on the viewfinder.
            CaptureBaseFragment fragment = this.fragment;
            if (!PatchProxy.applyVoid(fragment, CaptureBaseFragment.class, "12")) {
                ViewfinderView viewfinderView = fragment.viewfinderView;
                if (!PatchProxy.applyVoid(viewfinderView, ViewfinderView.class, "9")) {
                    viewfinderView.resultBitmap = null;
                    viewfinderView.invalidate();
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (PatchProxy.applyVoidOneRefs(message, this, CaptureActivityHandler.class, "2")) {
            return;
        }
        int what = message.what;
        if (what == R.id.auto_focus) {
            // Re-arms focus only during PREVIEW, so focusing stops after a result or after pause.
            if (this.state == State.PREVIEW) {
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (what == R.id.restart_preview) {
            restartPreview();
        } else if (what == R.id.decode_succeeded) {
            // Moving to SUCCESS without requesting a frame ends the decode loop until
            // restartPreview runs again.
            this.state = State.SUCCESS;//识别成功
            Bundle data = message.getData();
            Bitmap bitmap = null;
            if (data != null) {
                bitmap = data.getParcelable("barcode_bitmap");
            }
            // message.obj must be a ZXing Result. fromAlbum is false because the text came from
            // the live camera.
            this.fragment.handleScanResult(((com.google.zxing.Result) message.obj).getText(), false);
        } else if (what == R.id.decode_failed) {
            this.state = State.PREVIEW;
            // A failed frame leads straight to a request for the next one, again addressed to the
            // decode thread.
            CameraManager.get().requestPreviewFrame(this.decodeThread.getHandler(), R.id.decode);
        } else if (what == R.id.return_scan_result) {
            // message.obj must be the result Intent; it is returned as RESULT_OK before the
            // activity closes.
            this.fragment.getActivity().setResult(Activity.RESULT_OK, (Intent) message.obj);
            this.fragment.getActivity().finish();
        } else if (what == R.id.launch_product_query) {
            String url = (String) message.obj;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            this.fragment.getActivity().startActivity(intent);
        }
    }

    public CaptureActivityHandler(CaptureBaseFragment activity, Vector<BarcodeFormat> vector, String characterSet) {
        if (PatchProxy.applyVoidThreeRefs(activity, vector, characterSet, this, CaptureActivityHandler.class, "1")) {
            return;
        }
        this.fragment = activity;
        DecodeThread decodeThread = new DecodeThread(activity, vector, characterSet, new ViewfinderResultPointCallback(activity.viewfinderView));
        this.decodeThread = decodeThread;
        decodeThread.start();
        // Starting in SUCCESS is what lets the restartPreview call below take effect and send the
        // first frame and focus requests.
        this.state = State.SUCCESS;
        // Start the camera preview if it is not running yet.
        CameraManager cameraManager = CameraManager.get();
        // Starts the preview on the shared manager's camera only when a camera is open and not
        // already previewing. The flag is recorded so the stop path in onPause knows to undo it.
        if (!PatchProxy.applyVoid(cameraManager, CameraManager.class, "5")) {
            Camera camera = cameraManager.camera;
            if (camera != null && !cameraManager.previewing) {
                camera.startPreview();
                cameraManager.previewing = true;
            }
        }
        restartPreview();
    }
}
