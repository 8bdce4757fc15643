/*
 * Reacts to the AR model path produced by zipping the scan state streams. A non-empty path loads a
 * decoder config into the scan manager, unless its decoder already has a model loaded, and then
 * signals camera readiness. An empty path shows an info toast instead. The input frame rotation is
 * read from a patch result when there is one, and otherwise from the current display rotation.
 */
package qrcode.ar;

import android.content.Context;
import android.view.WindowManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.velbeno.plugin.qrcode.api.ar.ARScanManager;

import app.qrcode.ar.ARUtil;

import app.toast.KsToast;

import app.util3.ResUtil;

import io.reactivex.functions.Consumer;

import logging.AppLog;

import util.StringUtils;
import com.kuaishou.llmerchant.R;

public final class ArModelLoadConsumer implements Consumer {
  public final QrArScanPresenter presenter;

  @Override
  public final void accept(final Object it) {
    final QrArScanPresenter presenter = this.presenter;
    final String modelPath = (String) it;
    // The path is empty when ValidPathSelector saw an empty path or a false scanning flag, so both
    // cases reach the toast branch.
    if (!StringUtils.isEmpty(modelPath)) {
      final ARScanManager manager = presenter.arScanManager;
      KBarConfig.AspectRatio aspectRatio = presenter.aspectRatio;
      // The config is built only when the patch call returns false and the decoder is either
      // uninitialized or has no model loaded, so a model that is already loaded is not reloaded.
      if (!PatchProxy.applyVoidTwoRefs(modelPath, aspectRatio, manager, ARScanManager.class, "2")
          && (!manager.mmuDecoder.isInitialized() || !manager.mmuDecoder.isModelLoaded())) {
        if (aspectRatio == null) {
          // The aspect ratio is null until CameraReadyConsumer has set it, so 9:16 is the default.
          aspectRatio = new KBarConfig.AspectRatio(9, 16);
        }
        KBarConfig.Builder builder = new KBarConfig.Builder();
        builder.setModelFlag("AR");
        builder.setDetectType(KBarConfig.DetectType.DETECT_AR);
        builder.setModelPath(modelPath);
        Context context = ResUtil.getAppContext();
        Object frameResult = PatchProxy.applyOneRefs(context, null, ARUtil.class, "2");
        int frameOrientation;
        if (frameResult != PatchProxyResult.class) {
          frameOrientation = ((Number) frameResult).intValue();
        } else {
          Object rotationResult = PatchProxy.applyOneRefs(context, null, ARUtil.class, "1");
          int degrees = 0;
          if (rotationResult != PatchProxyResult.class) {
            degrees = ((Number) rotationResult).intValue();
          } else {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            int rotation = 0;
            // Any exception, including one from a null window manager, leaves rotation at 0, which
            // maps to 0 degrees.
            try {
              rotation = windowManager.getDefaultDisplay().getRotation();
              AppLog.info("ARUtil", "get device rotation =  : " + rotation);
            } catch (Exception e) {
              AppLog.error("ARUtil", "get rotation exception : " + e);
            }
            if (rotation == 1) {
              degrees = 90;
            } else if (rotation == 2) {
              degrees = 180;
            } else if (rotation == 3) {
              degrees = 270;
            }
          }
          // Maps display rotation to frame rotation, for example 0°→90, 90°→0, 180°→270, 270°→180.
          frameOrientation = (360 - degrees + 90) % 360;
          AppLog.info("ARUtil", "getFrameOrientation rotation =  : " + frameOrientation);
        }
        builder.setInputImgRotation(frameOrientation);
        builder.setInputImgType(KBarConfig.InputImgType.INPUT_IMG_NV21);
        builder.setInputImgAsRatio(aspectRatio);
        manager.mmuDecoder.loadConfig(builder.build());
      }
      AppLog.info("QRARCodeScanPresenter", "ar resource download all succeed");
      // Runs whether or not a config was loaded above, and ArStartConsumer reacts to it by
      // starting spotting.
      presenter.context.cameraReady.onNext(Boolean.TRUE);
    } else {
      AppLog.warn("QRARCodeScanPresenter", "ar resource download failed");
      KsToast.showToast(R.style.toast_style_info,
          "\u8d44\u6e90\u4e0b\u8f7d\u5931\u8d25\uff0c\u6b64\u529f\u80fd\u6682\u65f6\u4e0d\u53ef\u7528");
    }
  }

  public ArModelLoadConsumer(
      QrArScanPresenter qrArScanPresenter) {
    this.presenter = qrArScanPresenter;
  }
}
