/*
 * Runs a camera-preview QR scanning loop around a KBarDetector. startScan builds the detector,
 * sets its DetectOptions from layered switches and loads the model; startSpot then schedules a
 * one-shot preview-frame request and a repeating ScanFrameTask timer. Each delivered frame goes to
 * resultListener on the preview's UI queue and, as a FrameDecodeTask, to a dedicated executor; the
 * callback methods here detect a region, decode, drive camera zoom and pass results to
 * DecodeResultHandler. Shared flags (spotActive, canZoom) and session ids (sessionId,
 * areaSessionId, lastInArea) gate frame requests, throttle zoom changes and decide which scan-area
 * events get reported.
 */
package com.velbeno.plugin.qrcode.api.weight;

import executor.PageMetrics;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;

import app.qrcode3.DetectOptions;
import app.qrcode3.KBarDetector;
import app.qrcode3.ResumeCallback;
import app.qrcode3.ResumeInfo;
import app.qrscan.DecodeResultHandler;
import app.qrscan.ScanBoxListener;
import app.qrscan.ScanFrameTask;
import app.qrscan.ZoomAnimationStarter;
import app.util3.JsonObjectBuilder;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.ImageUtil;
import com.kwai.sdk.kbar.zxing.QRCodeResumeType;
import com.syvora.wechatqrcode.ResponsibilityManager;
import com.velbeno.utility.Log;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import decoder.DecodeCallbackDefaults;
import decoder.FrameDecodeTask;

import logging.AccountLogger;

import logging.QrLogger;
import logging.TagLogger;

import searchlog.ExceptionReporter;

import scanconfig.FmpTracker;
import scanconfig.ScanSwitches;
import scanconfig.ScanTestSwitches;

import upload.ServiceHolder;

import util.FeatureUtil;
import util.StringUtils;

import prefs.AnalyticsHub;

/**
 * Serves as the camera preview callback, the FrameDecodeTask callback and the detector's
 * ResumeCallback, so frames, decode calls and resume events all pass through one instance and its
 * shared fields.
 */
public class QRCodeScanManager implements Camera.PreviewCallback, FrameDecodeTask.Callback, ResumeCallback {
   /**
    * May be null; requestPreviewFrame, stopSpot and startZoom all check it before use.
    */
   public Camera camera;
   public CameraPreviewV2 preview;

   public ServiceHolder decodeSession;

   /**
    * Created in the constructor; stopSpot drops its queued decode tasks, but a task that is
    * already running finishes.
    */
   public ExecutorService kbarExecutor;
   /**
    * Set true by startSpotDelay and false by stopSpot; requestPreviewFrame and onPreviewFrame do
    * nothing while it is false.
    */
   public boolean spotActive;

   /**
    * Null until startScan; every decode and detect method returns null while it is null or not
    * initialized.
    */
   public KBarDetector scanContext;
   public QRCodeScanManager.ScanCallback listener;
   /**
    * Receives every accepted raw frame on the preview's UI queue and is given a ScanBoxListener in
    * the constructor.
    */
   public ScanController resultListener;
   /**
    * startZoom changes zoom only while this is true. It is cleared after a zoom change and set
    * again by the zoom timer's second tick or by cancelTimers.
    */
   public boolean canZoom;
   /**
    * Counts zoom-timer ticks; startZoom resets it to 0 on each zoom change.
    */
   public int zoomCount;
   /**
    * Runs ScanFrameTask once a second after an initial delay; it is replaced by startFocusTask and
    * cancelled by cancelTimers.
    */
   public Timer spotTimer;
   public Timer zoomTimer;

   public DecodeRet lastResult;
   public boolean isFocusing;
   /**
    * Limits how many times a blurry frame may restart scanning. It starts at 2 and is decremented
    * on each restart; once it reaches 0 the sharpness check is skipped.
    */
   public int blurRetries;
   public ValueAnimator zoomAnimator;
   /**
    * Supplies the scan rectangle that startZoom and detectRect scale against.
    */
   public QRCodeScanBoxView scanBox;
   /**
    * Identifies the current stay in the scan area; a new random id is generated when frames leave
    * the area and, optionally, after a successful decode.
    */
   public String sessionId;
   /**
    * Holds the sessionId for which scan_qr_area_detect was last reported, so that event fires at
    * most once per session.
    */
   public String areaSessionId;
   /**
    * Whether the previous decoded frame had a positive region offset; the decode methods compare
    * it with the current frame to detect entering or leaving the area.
    */
   public boolean lastInArea;
   public String pendingSessionId;

   /**
    * Created with new Handler() in the constructor, so it posts to the Looper of the thread that
    * built this manager.
    */
   public Handler handler;

   /**
    * Halts the scan loop. A spotRunnable that is already posted stays queued, but when it runs,
    * requestPreviewFrame sees spotActive false and does nothing.
    */
   public void stopSpot() {
      // Each method starts with a PatchProxy check; when it reports a result, that result is used
      // and the body below is skipped.
      if (PatchProxy.applyVoid(this, QRCodeScanManager.class, "7")) {
         return;
      }
      this.logMessage("stopSpot");
      this.spotActive = false;
      this.cancelTimers();
      if (this.kbarExecutor instanceof ThreadPoolExecutor) {
         ThreadPoolExecutor tp = (ThreadPoolExecutor) this.kbarExecutor;
         // Clearing the queue discards frames waiting to be decoded, so stale frames are not
         // decoded after the stop.
         tp.getQueue().clear();
      } else if (this.kbarExecutor instanceof PageMetrics) {
         PageMetrics dp = (PageMetrics) this.kbarExecutor;
         dp.clearQueue();
      }

      // Unregistering the one-shot callback stops a frame that was already requested from reaching
      // onPreviewFrame; any exception from the camera is ignored.
      try {
         if (this.camera != null) {
            this.camera.setOneShotPreviewCallback(null);
         }
      } catch (Throwable throwable) {
      }
   }

   /**
    * Cancels both timers and also resets canZoom to true, so the next scan is not blocked by a
    * zoom throttle left over from the previous one.
    */
   public final void cancelTimers() {
      if (PatchProxy.applyVoid(this, QRCodeScanManager.class, "6")) {
         return;
      }
      if (this.spotTimer != null) {
         this.spotTimer.cancel();
         this.spotTimer = null;
      }
      if (this.zoomTimer != null) {
         this.zoomTimer.cancel();
         this.zoomTimer = null;
      }
      this.canZoom = true;
      this.preview.animating = false;
   }

   /**
    * spotRunnable and kbarExecutor are set here because startSpot and onPreviewFrame depend on
    * them; startScan must still be called before any decode method returns results.
    */
   public QRCodeScanManager(Camera camera, CameraPreviewV2 preview, QRCodeScanBoxView box,
         ScanController listener) {
      if (PatchProxy.applyVoidFourRefs(camera, preview, box, listener, this, QRCodeScanManager.class, "1")) {
         return;
      }
      this.spotActive = false;
      this.scanContext = null;
      this.zoomCount = 0;
      // Allows at most two blur-triggered restarts for the life of this manager, because nothing
      // shown here resets the count.
      this.blurRetries = 2;
      this.sessionId = UUID.randomUUID().toString();
      this.lastInArea = false;
      this.spotRunnable = this::requestPreviewFrame;
      this.kbarExecutor = AsyncThreadFactory.newExecutor("KBarThread");
      this.camera = camera;
      this.preview = preview;
      this.scanBox = box;
      this.handler = new Handler();
      this.resultListener = listener;
      listener.setScanBoxListener(new ScanBoxListener(this));
   }

   /**
    * Every option flag is resolved in the same order: a PatchProxy result from ScanSwitches, then,
    * when ScanTestSwitches.isTestEnabled, a PatchProxy result from ScanTestSwitches or an
    * AnalyticsHub test key, and otherwise the SwitchConfigManager value. Returns whatever
    * loadModel reports for the given model path.
    */
   public boolean startScan(String filePath) {
      Object obj = PatchProxy.applyOneRefs(filePath, this, QRCodeScanManager.class, "2");
      if (obj != PatchProxyResult.class) {
         return ((Boolean) obj).booleanValue();
      }
      this.scanContext = new KBarDetector();
      // Registering this manager as resume listener routes the detector's blur, resume-type and
      // resume-info events to the logging callbacks below.
      this.scanContext.resumeListener = this;
      DetectOptions.Builder builder = new DetectOptions.Builder();

      boolean focusEnabled;
      Object focusPatch = PatchProxy.apply(null, ScanSwitches.class, "6");
      if (focusPatch != PatchProxyResult.class) {
         focusEnabled = (Boolean) focusPatch;
      } else if (ScanTestSwitches.isTestEnabled()) {
         Object testPatch = PatchProxy.apply(null, ScanTestSwitches.class, "3");
         focusEnabled = testPatch != PatchProxyResult.class ? ((Boolean) testPatch).booleanValue()
               : AnalyticsHub.getBoolean("QRCODE_TEST_FOCUS", false);
      } else {
         SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableFocus", false);
         focusEnabled = SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableFocus", false);
      }
      // The focus switch becomes multiScale, which in decodeFrame turns on the sharpness check.
      builder.multiScale = focusEnabled;

      boolean googleDecodeEnabled;
      Object googlePatch = PatchProxy.apply(null, ScanSwitches.class, "4");
      if (googlePatch != PatchProxyResult.class) {
         googleDecodeEnabled = (Boolean) googlePatch;
      } else if (ScanTestSwitches.isTestEnabled()) {
         Object testPatch = PatchProxy.apply(null, ScanTestSwitches.class, "7");
         googleDecodeEnabled = testPatch != PatchProxyResult.class ? ((Boolean) testPatch).booleanValue()
               : AnalyticsHub.getBoolean("QRCODE_TEST_GOOGLE_DECODE", false);
      } else {
         SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableGoogleDecode", false);
         // ScanSwitches.isForceDecodeEnabled forces this decoder on whatever the remote value is;
         // the same override applies to the KBar and VX flags below.
         googleDecodeEnabled = ScanSwitches.isForceDecodeEnabled()
               || SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableGoogleDecode", false);
      }
      builder.adaptiveThreshold = googleDecodeEnabled;

      boolean kbarDecodeEnabled;
      Object kbarPatch = PatchProxy.apply(null, ScanSwitches.class, "5");
      if (kbarPatch != PatchProxyResult.class) {
         kbarDecodeEnabled = (Boolean) kbarPatch;
      } else if (ScanTestSwitches.isTestEnabled()) {
         Object testPatch = PatchProxy.apply(null, ScanTestSwitches.class, "9");
         kbarDecodeEnabled = testPatch != PatchProxyResult.class ? ((Boolean) testPatch).booleanValue()
               : AnalyticsHub.getBoolean("QRCODE_TEST_KBAR_DECODE", false);
      } else {
         // Unlike the other decoder switches, the remote KBar decode switch defaults to true when
         // it has no value.
         SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableKBarDecode", true);
         kbarDecodeEnabled = ScanSwitches.isForceDecodeEnabled()
               || SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableKBarDecode", true);
      }
      builder.enhanced = kbarDecodeEnabled;

      boolean vxDecodeEnabled;
      Object vxPatch = PatchProxy.apply(null, ScanSwitches.class, "3");
      if (vxPatch != PatchProxyResult.class) {
         vxDecodeEnabled = (Boolean) vxPatch;
      } else if (ScanTestSwitches.isTestEnabled()) {
         Object testPatch = PatchProxy.apply(null, ScanTestSwitches.class, "5");
         vxDecodeEnabled = testPatch != PatchProxyResult.class ? ((Boolean) testPatch).booleanValue()
               : AnalyticsHub.getBoolean("QRCODE_TEST_VX_DECODE", false);
      } else {
         SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableVXDecode", false);
         vxDecodeEnabled = ScanSwitches.isForceDecodeEnabled()
               || SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableVXDecode", false);
      }
      builder.fastMode = vxDecodeEnabled;

      boolean kbarOptimizeEnabled;
      Object optimizePatch = PatchProxy.apply(null, ScanSwitches.class, "2");
      if (optimizePatch != PatchProxyResult.class) {
         kbarOptimizeEnabled = (Boolean) optimizePatch;
      } else if (ScanTestSwitches.isTestEnabled()) {
         Object testPatch = PatchProxy.apply(null, ScanTestSwitches.class, "11");
         kbarOptimizeEnabled = testPatch != PatchProxyResult.class ? ((Boolean) testPatch).booleanValue()
               : AnalyticsHub.getBoolean("QRCODE_TEST_KBAR_DECODE_OPTIMIZE", false);
      } else {
         SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableKBarOptimize", false);
         kbarOptimizeEnabled = SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanEnableKBarOptimize", false);
      }
      builder.binarizeOptimize = kbarOptimizeEnabled;

      // The options are fixed for this detector instance; switch changes made later take effect
      // only after another startScan.
      this.scanContext.detectOptions = new DetectOptions(builder);
      this.scanContext.setUploadListener(new ServiceHolder());
      return this.scanContext.loadModel(filePath);
   }

   /**
    * A single method-reference instance, so handler.removeCallbacks in startSpotDelay can remove
    * an earlier post of it.
    */
   public Runnable spotRunnable;

   /**
    * Restarts scanning: stopSpot runs first when a scan is active, so no second spotTimer or
    * queued frame is left behind. The first frame is requested after 50 ms, and ScanFrameTask
    * first runs after 2000 ms and then every 1000 ms. decodeFrame also calls this to refocus after
    * a blurry frame.
    */
   public void startSpot() {
      if (PatchProxy.applyVoid(this, QRCodeScanManager.class, "3")) {
         return;
      }
      this.logMessage("startSpot");
      if (this.spotActive) {
         this.stopSpot();
      }
      this.canZoom = true;
      this.startSpotDelay(50);
      this.startFocusTask(2000);
   }

   /**
    * spotActive is set before posting, so requestPreviewFrame passes its check when the delayed
    * runnable runs. Removing earlier posts first keeps repeated calls from requesting several
    * frames.
    */
   private void startSpotDelay(int delayMs) {
      if (PatchProxy.applyVoidInt(QRCodeScanManager.class, "5", this, delayMs)) {
         return;
      }
      this.logMessage("startSpotDelay: " + delayMs);
      this.spotActive = true;
      handler.removeCallbacks(this.spotRunnable);
      handler.postDelayed(this.spotRunnable, delayMs);
   }

   /**
    * Each call creates a new Timer (and its thread) after cancelling the previous one, so only one
    * ScanFrameTask schedule is active at a time.
    */
   private void startFocusTask(int delayMs) {
      if (PatchProxy.applyVoidInt(QRCodeScanManager.class, "4", this, delayMs)) {
         return;
      }
      if (this.spotTimer != null) {
         this.spotTimer.cancel();
         this.spotTimer = null;
      }
      this.spotTimer = new Timer();
      this.spotTimer.schedule(new ScanFrameTask(this), delayMs, 1000L);
   }

   /**
    * A one-shot callback delivers at most one frame per registration, so each further frame needs
    * another call; camera exceptions are swallowed.
    */
   public final void requestPreviewFrame() {
      if (PatchProxy.applyVoid(this, QRCodeScanManager.class, "18")) {
         return;
      }
      try {
         if (this.camera != null && this.spotActive) {
            this.logMessage("setOneShotPreviewCallback");
            this.camera.setOneShotPreviewCallback(this);
         }
      } catch (Exception e) {
      }
   }

   /**
    * Accepts a frame only while scanning is active and the preview reports ready. The same data
    * array is both posted to resultListener and handed to the decode executor, with the preview
    * size read from the current camera parameters.
    */
   @Override
   public void onPreviewFrame(byte[] data, Camera camera) {
      if (PatchProxy.applyVoidTwoRefs(data, camera, this, QRCodeScanManager.class, "11")) {
         return;
      }

      if (this.spotActive && this.preview != null && this.preview.isPreviewReady()) {
         try {
            Camera.Parameters param = camera.getParameters();
            Camera.Size size = param.getPreviewSize();
            boolean zoomSupport = param.isZoomSupported();
            this.preview.post(new Runnable() {
               @Override
               public void run() {
                  if (PatchProxy.applyVoid(this, getClass(), "1")) {
                     return;
                  }

                  synchronized (this) {
                     resultListener.onPreviewFrame(data, size.width, size.height);
                  }
               }
            });
            // Frames go to the executor in arrival order; zoomSupport is captured now so the task
            // does not need to query the camera again.
            kbarExecutor.submit(new FrameDecodeTask(data, size.width, size.height, zoomSupport, this));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Moves decode results off the decoding thread by wrapping them in a DecodeResultHandler run
    * through FeatureUtil.runOnUiThread.
    */
   @Override
   public void onDecoded(DecodeRet[] results) {
      if (PatchProxy.applyVoidOneRefs(results, this, QRCodeScanManager.class, "17")) {
         return;
      }
      FeatureUtil.runOnUiThread(new DecodeResultHandler(this, results));
   }

   /**
    * Estimates a zoom factor d from the code's box (point[2] and point[3] serve as its size) and
    * limits it so the box stays inside the scan rectangle. It then steps the camera's zoom index
    * up to the largest ratio not above currentRatio*d. Only zooming in happens, and only while
    * canZoom is true.
    */
   @Override
   public void startZoom(int w, int h, int[] point) {
      if (PatchProxy.applyVoidIntIntObject(QRCodeScanManager.class, "22", this, w, h, point)) {
         return;
      }
      this.logMessage("startZoom: w" + w + " h " + h);
      if (this.camera == null) {
         return;
      }

      try {
         Camera.Parameters p = this.camera.getParameters();
         Rect scanRect = this.scanBox.getScanRect(w);
         double diagonal = Math.sqrt((double) (point[2] * point[2] + point[3] * point[3]));
         // With h = 1080 the integer expression is 2332800 and v1 is about 1527.4; a 300x400 box
         // has diagonal 500, giving a starting d of about 3.05.
         double v1 = Math.sqrt((h * h + h * h) / 4 * 4);
         double d = v1 / diagonal;
         double top;
         double bottom;
         double right;
         double left;

         // Each side's limit divides the distance from centre to the scan edge by the distance
         // from centre to that box edge; a zero distance would divide by zero, so d is kept
         // instead.
         if (Math.abs((double) h / 2.0 - (double) point[1]) > 0.0) {
            top = ((double) h / 2.0 - (double) scanRect.left) / Math.abs((double) h / 2.0 - (double) point[1]);
         } else {
            top = d;
         }

         if (Math.abs((double) h / 2.0 - (double) point[1] - (double) point[3]) > 0.0) {
            bottom = ((double) h / 2.0 - (double) scanRect.left) / Math.abs((double) h / 2.0 - (double) point[1] - (double) point[3]);
         } else {
            bottom = d;
         }

         if (Math.abs((double) w / 2.0 - (double) point[0]) > 0.0) {
            left = ((double) w / 2.0 - (double) scanRect.top) / Math.abs((double) w / 2.0 - (double) point[0]);
         } else {
            left = d;
         }

         if (Math.abs((double) w / 2.0 - (double) point[0] - (double) point[2]) > 0.0) {
            right = ((double) w / 2.0 - (double) scanRect.top) / Math.abs((double) w / 2.0 - (double) point[0] - (double) point[2]);
         } else {
            right = d;
         }

         // The smallest factor wins, so the side nearest the scan edge decides how far to zoom.
         d = Math.min(Math.min(Math.min(Math.min(d, top), bottom), left), right);
         Rect targetRect = this.scanBox.getScanRect((int) ((double) w * d + 1.0));
         // If the scaled horizontal extent would pass the bottom of the scan rectangle at that
         // zoom, d drops to 1.0 and the check below returns without zooming.
         if (d * (double) Math.abs(point[0] + point[2]) > (double) Math.abs(targetRect.bottom)) {
            d = 1.0;
         }

         // Android zoom ratios are in hundredths, for example 100 for 1x, so expectedRatio uses
         // the same scale.
         List<Integer> zoomRatios = p.getZoomRatios();
         int current = p.getZoom();
         int currentRatio = zoomRatios.get(current);
         if (!(d > 1.0)) {
            return;
         }

         // Example: currentRatio 100 at index 0 and d = 2.5 give 250; with ratios
         // 100,120,150,200,250,300 the loop stops at index 5 (300), and the decrement selects
         // index 4 (250).
         int expectedRatio = (int) ((double) currentRatio * d);
         int targetIndex;

         // The loop leaves the index one past the last ratio that does not pass the target
         for (targetIndex = current; targetIndex < current + 10 && targetIndex < zoomRatios.size(); ++targetIndex) {
            if (zoomRatios.get(targetIndex) > expectedRatio) {
               break;
            }
         }
         targetIndex--;

         // Nothing changes when no higher index qualifies or a recent zoom is still throttled.
         if (targetIndex <= current || !this.canZoom) {
            return;
         }

         try {
            p.setZoom(targetIndex);
            this.camera.setParameters(p);
            // Blocks further zoom until the timer below reopens it.
            this.canZoom = false;
            if (this.zoomTimer != null) {
               this.zoomTimer.cancel();
               this.zoomTimer = null;
            }

            this.zoomCount = 0;
            this.zoomTimer = new Timer();
            // The first tick runs after 1 ms and raises zoomCount to 1; the next tick, about 1 s
            // later, sets canZoom back to true. The timer keeps ticking until cancelTimers or the
            // next zoom cancels it.
            this.zoomTimer.schedule(new TimerTask() {
               public void run() {
                  if (zoomCount == 1) {
                     QRCodeScanManager.this.canZoom = true;
                  }
                  zoomCount++;
               }
            }, 1L, 1000L);
         } catch (Exception e) {
            e.printStackTrace();
            TagLogger.error("QRCodeScanManager", "setZoom failed: " + e.getMessage());
         }
      } catch (Exception e) {
         e.printStackTrace();
         TagLogger.error("QRCodeScanManager", "startZoom failed: " + e.getMessage());
      }
   }

   /**
    * Returns null until the detector is initialized. Otherwise it maps the on-screen scan
    * rectangle into frame coordinates and asks the detector to detect within a region covering
    * columns 0 to roiBottom at full frame height.
    */
   @Override
   public int[] detectRect(byte[] data, int w, int h) {
      Object obj = PatchProxy.applyObjectIntInt(QRCodeScanManager.class, "20", this, data, w, h);
      if (obj != PatchProxyResult.class) {
         return (int[]) obj;
      } else {
         this.logMessage("detectRect: w" + w + " h " + h);
         if (this.scanContext == null || !this.scanContext.isInitialized()) {
            this.logMessage("detectRect: w111" + w + " h 111" + h);
            return null;
         } else {
            int left = this.scanBox.getScanRect(this.preview.getHeight()).left;
            int top = this.scanBox.getScanRect(this.preview.getHeight()).top;
            int width = this.scanBox.getScanRect(this.preview.getHeight()).right - left;
            int height = this.scanBox.getScanRect(this.preview.getHeight()).bottom - top;
            Object patchedRatio;
            float[] rectRatio;
            if (PatchProxy.isSupport(QRCodeScanManager.class) && (patchedRatio = PatchProxy.apply(
                  new Object[] {w, h, left, top, width, height}, this,
                  QRCodeScanManager.class, "19")) != PatchProxyResult.class) {
               rectRatio = (float[]) patchedRatio;
            } else {
               // The view and frame aspect ratios decide which axis of the frame extends past the
               // view; the overflow is split evenly on both sides before the rectangle is turned
               // into fractions.
               int measuredWidth = this.preview.getMeasuredWidth();
               int measuredHeight = this.preview.getMeasuredHeight();
               this.logMessage("calDetectRect scanRect:(" + left + "," + top + "," + width + "," + height + ")");
               rectRatio = new float[4];
               float imageWidth = (float) w;
               float imageHeight = (float) h;
               float ratioImage = imageWidth * 1.0F / imageHeight;
               float viewHeight = (float) measuredHeight;
               float viewWidth = (float) measuredWidth;
               // Example: a 1920x1080 frame (ratio 1.778) in a 1080x2220 view gives 2.055, not
               // below 1.778, so the else branch applies: previewWidth = 2220/1.778 ≈ 1248.6, with
               // about 84.3 px hidden on each side.
               if (viewHeight * 1.0F / viewWidth < ratioImage) {
                  float previewHeight = ratioImage * viewWidth;
                  rectRatio[0] = left / viewWidth;
                  rectRatio[1] = (top + (previewHeight - viewHeight) / 2.0F) / previewHeight;
                  rectRatio[2] = width / viewWidth;
                  rectRatio[3] = height / previewHeight;
               } else {
                  float previewWidth = viewHeight / ratioImage;
                  rectRatio[0] = (left + (previewWidth - viewWidth) / 2.0F) / previewWidth;
                  rectRatio[1] = top / viewHeight;
                  rectRatio[2] = width / previewWidth;
                  rectRatio[3] = height / viewHeight;
               }
            }

            this.logMessage("rect ratio:" + rectRatio[0] + "," + rectRatio[1] + "," + rectRatio[2] + "," + rectRatio[3]);
            // Enlarges the height fraction by 25%, capped at the whole frame, to give the
            // detection region some margin.
            rectRatio[3] = Math.min(1.0F, rectRatio[3] * 1.25F);
            // The vertical view fractions (indices 1 and 3) are scaled by the frame width w, so
            // view rows map to frame columns.
            int roiX = (int) (rectRatio[1] * (float) w);
            float roiYRatio = 1.0F - rectRatio[0] - rectRatio[2];
            int roiW = (int) (rectRatio[3] * (float) w);
            this.logMessage("rect ratio:" + (int) (roiYRatio * (float) h) + "," + roiX + "," + roiW + ","
                  + (int) (rectRatio[2] * (float) h));
            // Example: rectRatio[1] = 0.2 and a widened rectRatio[3] = 0.625 with w = 1920 give
            // 384 + 1200 = 1584; any sum above w is capped at w.
            int roiBottom = Math.min(roiX + roiW, w);
            return this.scanContext.detectRect(data, w, h, 1, (byte) 1, (byte) 0, (byte) 0, 0.0D, 0, 0, roiBottom, h);
         }
      }
   }

   /**
    * Returns null until the detector is initialized; otherwise it passes the frame and the given
    * region straight to nativeDetector.decodeWrap with fixed extra arguments.
    */
   @Override
   public String decodeWithMmu(byte[] data, int w, int h, int left, int top, int width, int height) {
      if (PatchProxy.isSupport(QRCodeScanManager.class)) {
         Object obj = PatchProxy.apply(new Object[] {data, w, h, left, top, width, height}, this,
               QRCodeScanManager.class, "21");
         if (obj != PatchProxyResult.class) {
            return (String) obj;
         }
      }

      if (this.scanContext == null || !this.scanContext.isInitialized()) {
         return null;
      } else {
         this.logMessage("mmuDecode: w" + w + " h " + h + " " + left + " " + top + " " + width + " " + height);
         this.logMessage("screen info:" + this.preview.getMeasuredWidth() + ":" + this.preview.getMeasuredHeight());
         return this.scanContext.nativeDetector.decodeWrap(data, w, h, 1, (byte) 1, (byte) 0, (byte) 0, 0.0D, left, top, width, height, 0);
      }
   }

   /**
    * Returns null until the detector is initialized. Otherwise it updates scan-area tracking, may
    * run a sharpness check that restarts scanning, then runs the ResponsibilityManager decode
    * chain. It reports area events and returns the chain's last results, or null when decoding
    * throws.
    */
   @Override
   public DecodeRet[] decodeFrame(byte[] data, int w, int h, int left, int top, int width, int height) {
      if (PatchProxy.isSupport(QRCodeScanManager.class)) {
         Object obj = PatchProxy.apply(new Object[] {data, w, h, left, top, width, height}, this,
               QRCodeScanManager.class, "13");
         if (obj != PatchProxyResult.class) {
            return (DecodeRet[]) obj;
         }
      }

      if (this.scanContext == null || !this.scanContext.isInitialized()) {
         return null;
      } else {
         // Entering the area (a positive offset after a frame without one) reports
         // scan_qr_area_detect once per sessionId; leaving it creates a new sessionId, so the next
         // entry reports again.
         if (!this.lastInArea && this.isInScanArea(left, top)) {
            if (!this.isSessionValid(this.sessionId)) {
               ExceptionReporter.reportInternal("scan", "info", "scan_qr_area_detect",
                     null, null, false);
               this.areaSessionId = this.sessionId;
            }
         } else if (this.lastInArea && !this.isInScanArea(left, top)) {
            this.sessionId = UUID.randomUUID().toString();
         }

         this.logMessage("mmuDecode: w" + w + " h " + h + " " + left + " " + top + " " + width + " " + height);
         this.logMessage("screen info:" + this.preview.getMeasuredWidth() + ":" +
               this.preview.getMeasuredHeight());

         DecodeRet[] results = null;
         boolean blurResult = false;
         // The sharpness check runs only when multiScale was enabled in startScan and retries
         // remain.
         if (this.scanContext.getDetectOptions() != null &&
               this.scanContext.getDetectOptions().isMultiScale()) {
            Object obj = PatchProxy.applyObjectIntInt(QRCodeScanManager.class, "14", this, data, w, h);
            if (obj != PatchProxyResult.class) {
               blurResult = (Boolean) obj;
            } else if (this.blurRetries > 0) {
               try {
                  Bitmap temp = ImageUtil.yuv2Bitmap(data, w, h);
                  int mean = 0;

                  // Sample every tenth pixel and sum neighbour differences as a sharpness measure
                  for (int x = 1; x < temp.getWidth(); x += 10) {
                     for (int y = 1; y < temp.getHeight(); y += 10) {
                        long pixel = temp.getPixel(x, y);
                        // Only the low byte of each ARGB pixel, its blue channel, is compared; the
                        // total stays far below int overflow, at most 510 per sample.
                        mean = (int) (mean + Math.abs((pixel & 0xffL) - (temp.getPixel(x - 1, y) & 0xffL))
                              + Math.abs((pixel & 0xffL) - (temp.getPixel(x, y - 1) & 0xffL)));
                     }
                  }

                  mean /= 100;
                  if (mean < 1500) {
                     --this.blurRetries;
                     Log.warn("QRCodeScanManager", "图像清晰度不够，重新对焦！---------local life");
                     // Restarting scanning resets the timers and requests a new frame after 50 ms;
                     // blurResult true is then reported to the resume listener.
                     this.startSpot();
                     blurResult = true;
                  } else {
                     blurResult = false;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  Log.d("QRCodeScanManager", "再次对焦失败---------local life");
               }
            } else {
               blurResult = false;
            }
         }

         // startScan sets scanContext.resumeListener to this manager, so this call ends up logging
         // the QRCODE_SCAN_START event in onEnabledChanged.
         if (this.scanContext.getResumeListener() != null) {
            this.scanContext.getResumeListener().onEnabledChanged(blurResult);
         }

         try {
            try {
               KBarDetector detector = this.scanContext;
               // A new chain is built for every frame from the current options; each doNext runs
               // the next decoder step, and the loop stops at the end of the chain or at the first
               // successful result.
               ResponsibilityManager manager = new ResponsibilityManager(detector.getDetectOptions());

               while (!manager.isEnd()) {
                  results = manager.doNext(data, w, h, 1, (byte) 1, (byte) 0,
                        (byte) 0, 0.0D, left, top, width, height, 0,
                        detector.modelDir, detector.getResumeListener(),
                        detector.nativeDetector);
                  if (results != null && results.length > 0
                        && results[0].getDecodeStatus() == DecodeRet.DecodeStatus.DECODE_SUCCESS) {
                     break;
                  }
               }
            } catch (Exception e) {
               results = null;
               throw e;
            }

            if (this.isInScanArea(left, top) && this.hasSuccessfulDecode(results)) {
               this.logMessage("qrcode area detected,and scan succeed");
               Object resetPatch = PatchProxy.apply(null, ScanSwitches.class, "1");
               // When qrcodeScanSuccessResetSession is on, a successful decode in the area starts
               // a new session, so a later entry reports area detection again.
               if (resetPatch != PatchProxyResult.class ? ((Boolean) resetPatch).booleanValue()
                     : SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanSuccessResetSession", false)) {
                  this.sessionId = UUID.randomUUID().toString();
               }

               ExceptionReporter.reportInternal("scan", "info", "scan_qr_succeed_in_area",
                     null, null, false);
            }
         } catch (Exception e) {
            String msg = e.getMessage();
            if (!PatchProxy.applyVoidOneRefs(msg, null, FmpTracker.class, "2")) {
               JsonObjectBuilder event = JsonObjectBuilder.create();
               event.putString("status", "QRCODE_SCAN_ERROR");
               event.putString("msg", msg);
               AccountLogger.logEvent("QRCODE_SCAN_DECODE_EVENT", event.build());
            }
         }

         // Updated only after decoding, so the next frame compares against this frame's offset.
         this.lastInArea = this.isInScanArea(left, top);
         return results;
      }
   }

   /**
    * Any positive left or top counts as inside the scan area; an origin of (0,0), or negative
    * offsets, count as outside.
    */
   public final boolean isInScanArea(int left, int top) {
      return left > 0 || top > 0;
   }

   /**
    * Uses the same area tracking and success report as decodeFrame, but makes one decodeQrCodes
    * call, with no sharpness check, decode chain, session reset or exception handling.
    */
   @Override
   public DecodeRet[] decodeFrameBasic(byte[] data, int w, int h, int left, int top, int width, int height) {
      if (PatchProxy.isSupport(QRCodeScanManager.class)) {
         Object obj = PatchProxy.apply(new Object[] {data, w, h, left, top, width, height}, this,
               QRCodeScanManager.class, "12");
         if (obj != PatchProxyResult.class) {
            return (DecodeRet[]) obj;
         }
      }

      if (this.scanContext == null || !this.scanContext.isInitialized()) {
         return null;
      } else {
         if (!this.lastInArea && this.isInScanArea(left, top)) {
            if (!this.isSessionValid(this.sessionId)) {
               ExceptionReporter.reportInternal("scan", "info", "scan_qr_area_detect",
                     null, null, false);
               this.areaSessionId = this.sessionId;
            }
         } else if (this.lastInArea && !this.isInScanArea(left, top)) {
            this.sessionId = UUID.randomUUID().toString();
         }

         this.logMessage("mmuDecode: w" + w + " h " + h + " " + left + " " + top + " " + width + " " + height);
         this.logMessage("screen info:" + this.preview.getMeasuredWidth() + ":" +
               this.preview.getMeasuredHeight());
         DecodeRet[] results = this.scanContext.decodeQrCodes(data, w, h, 1, (byte) 1, (byte) 0,
               (byte) 0, 0.0D, left, top, width, height, 0);
         if (this.isInScanArea(left, top) && this.hasSuccessfulDecode(results)) {
            this.logMessage("qrcode area detected,and scan succeed");
            ExceptionReporter.reportInternal("scan", "info", "scan_qr_succeed_in_area",
                  null, null, false);
         }

         this.lastInArea = this.isInScanArea(left, top);
         return results;
      }
   }

   @Override
   public String decodeAsText(byte[] data, int w, int h, int left, int top, int width, int height) {
      return null;
   }

   /**
    * Only the first result is examined; null arrays, empty arrays and a null first entry all count
    * as failure.
    */
   public final boolean hasSuccessfulDecode(DecodeRet[] results) {
      Object obj = PatchProxy.applyOneRefs(results, this, QRCodeScanManager.class, "15");
      if (obj != PatchProxyResult.class) {
         return ((Boolean) obj).booleanValue();
      }

      return results != null && results.length > 0 && results[0] != null &&
            results[0].getDecodeStatus() == DecodeRet.DecodeStatus.DECODE_SUCCESS;
   }

   /**
    * True when the given id equals areaSessionId, meaning area detection was already reported for
    * that session.
    */
   public final boolean isSessionValid(String sessionIdVal) {
      Object obj = PatchProxy.applyOneRefs(sessionIdVal, this, QRCodeScanManager.class, "16");
      if (obj != PatchProxyResult.class) {
         return ((Boolean) obj).booleanValue();
      }

      return StringUtils.equals(sessionIdVal, this.areaSessionId);
   }

   public final void logMessage(String msg) {
      if (PatchProxy.applyVoidOneRefs(msg, this, QRCodeScanManager.class, "28")) {
         return;
      }
      QrLogger.log("QRCodeScanManager", msg);
   }

   /**
    * Logs a QRCODE_SCAN_START event with the blur flag and each option flag under its event key:
    * focus for multiScale, google for adaptiveThreshold, kbar for enhanced, kbar_trans for
    * binarizeOptimize and vx for fastMode. Nothing is logged when no detector exists.
    */
   @Override
   public void onEnabledChanged(boolean enable) {
      if (PatchProxy.applyVoidBoolean(QRCodeScanManager.class, "25", this, enable)) {
         return;
      }
      if (this.scanContext != null) {
         DetectOptions options = this.scanContext.getDetectOptions();
         if (!PatchProxy.applyVoidObjectBoolean(FmpTracker.class, "4", null, options, enable)) {
            JsonObjectBuilder event = JsonObjectBuilder.create();
            event.putString("status", "QRCODE_SCAN_START");
            event.put("isBlur", enable);
            event.put("focus", options.isMultiScale());
            event.put("google", options.isAdaptiveThreshold());
            event.put("kbar", options.isEnhanced());
            event.put("kbar_trans", options.isBinarizeOptimize());
            event.put("vx", options.isFastMode());
            AccountLogger.logEvent("QRCODE_SCAN_DECODE_EVENT", event.build());
         }
      }
   }

   /**
    * Logs a QRCODE_SCAN_RESUME event with the resume type's name and the same option flags as
    * onEnabledChanged.
    */
   @Override
   public void onResumeTypeChanged(QRCodeResumeType type) {
      if (PatchProxy.applyVoidOneRefs(type, this, QRCodeScanManager.class, "26")) {
         return;
      }
      if (this.scanContext != null) {
         DetectOptions options = this.scanContext.getDetectOptions();
         if (!PatchProxy.applyVoidTwoRefs(options, type, null, FmpTracker.class, "5")) {
            JsonObjectBuilder event = JsonObjectBuilder.create();
            event.putString("status", "QRCODE_SCAN_RESUME");
            event.putString("type", type.name());
            event.put("focus", options.isMultiScale());
            event.put("google", options.isAdaptiveThreshold());
            event.put("kbar", options.isEnhanced());
            event.put("kbar_trans", options.isBinarizeOptimize());
            event.put("vx", options.isFastMode());
            AccountLogger.logEvent("QRCODE_SCAN_DECODE_EVENT", event.build());
         }
      }
   }

   /**
    * Logs a QRCODE_SCAN_END event; the ResumeInfo fields are built into a nested object that is
    * stored as a string under result, next to the type name and option flags.
    */
   @Override
   public void onResumeInfo(ResumeInfo info) {
      if (PatchProxy.applyVoidOneRefs(info, this, QRCodeScanManager.class, "27")) {
         return;
      }
      if (this.scanContext != null) {
         DetectOptions options = this.scanContext.getDetectOptions();
         if (!PatchProxy.applyVoidTwoRefs(options, info, null, FmpTracker.class, "6")) {
            JsonObjectBuilder event = JsonObjectBuilder.create();
            event.putString("status", "QRCODE_SCAN_END");
            JsonObjectBuilder result = JsonObjectBuilder.create();
            result.put("detect_status", info.resumable);
            result.put("decode_status", info.finished);
            result.putString("origin_json", info.resumeKey);
            result.putObject("kbar_transform_result", info.position);
            event.putString("result", result.build());
            event.putString("type", info.resumeType.name());
            event.put("focus", options.isMultiScale());
            event.put("google", options.isAdaptiveThreshold());
            event.put("kbar", options.isEnhanced());
            event.put("kbar_trans", options.isBinarizeOptimize());
            event.put("vx", options.isFastMode());
            AccountLogger.logEvent("QRCODE_SCAN_DECODE_EVENT", event.build());
         }
      }
   }

   /**
    * Delegates text results to DecodeCallbackDefaults.onTextResult.
    */
   @Override
   public void onTextResult(String text) {
      if (PatchProxy.applyVoidOneRefs(text, this, QRCodeScanManager.class, "24")) {
         return;
      }
      DecodeCallbackDefaults.onTextResult(this, text);
   }

   /**
    * Posts a ZoomAnimationStarter with the new size to the preview's UI queue instead of running
    * it on the calling thread.
    */
   @Override
   public void onViewSizeChanged(int width, int height) {
      if (PatchProxy.applyVoidIntInt(QRCodeScanManager.class, "23", this, width, height)) {
         return;
      }
      this.preview.post(new ZoomAnimationStarter(this, width, height));
   }

   /**
    * Type of the listener field, which is never assigned anywhere in this class.
    */
   public interface ScanCallback {
      void onBlurChanged(boolean blurry);

      void onDecodeResult(DecodeRet result);
   }
}
