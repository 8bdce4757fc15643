/*
 * Runs a looper thread that owns one MultiFormatReader, set up once from the hints the constructor
 * fills. Callers start() the thread, then call getHandler(), which blocks until run() has built
 * the handler. Decode messages are then handled one at a time, in queue order, and each answer is
 * posted to the fragment's handler. The hints map is filled before the thread starts and is read
 * only inside run().
 */
package decoder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.kuaishou.llmerchant.R;
import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames. R.id.decode messages carry a frame (obj, width in
 * arg1, height in arg2); the result goes back to the fragment's handler as decode_succeeded (the
 * ZXing Result) or decode_failed. R.id.quit ends the thread.
 */
public final class DecodeThread extends Thread {
    private final CaptureBaseFragment fragment;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * run() opens this latch after assigning handler; getHandler() waits on it, so it blocks until
     * the thread has started and reached that point.
     */
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureBaseFragment fragment, Vector<BarcodeFormat> formats, String characterSet, ResultPointCallback pointCallback) {
        this.fragment = fragment;
        // With formats null or empty, four formats are tried (QR, Data Matrix, EAN-13, Code 128);
        // otherwise EnumSet.copyOf copies the Vector, so later changes to it do not reach the
        // reader.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats == null || formats.isEmpty() ? EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128) : EnumSet.copyOf(formats));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (pointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, pointCallback);
        }
    }

    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            // If the wait is interrupted, the interrupt flag is set again and the handler returned
            // may still be null.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // This must come before the Handler is built, because the no-argument Handler binds to the
        // current thread's looper, and that is what makes decode messages run on this thread.
        Looper.prepare();
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    // Quitting the looper ends loop() and so run(); messages still in the queue
                    // are dropped unhandled.
                    Looper.myLooper().quit();
                }
            }
        };
        handlerReady.countDown();
        Looper.loop();
    }

    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // No code in this frame.
        } finally {
            // The reader is reset after every frame, whether or not a code was found, so state
            // from one decodeWithState call does not carry into the next.
            reader.reset();
        }
        Handler target = fragment.getHandler();
        // When the fragment has no handler, the frame's outcome, success or failure, is dropped
        // without notice.
        if (target == null) {
            return;
        }
        if (result != null) {
            Message message = Message.obtain(target, R.id.decode_succeeded, result);
            message.setData(new Bundle());
            message.sendToTarget();
        } else {
            // A frame gets decode_failed both when the reader finds no code and when it rejects
            // the frame with an exception.
            Message.obtain(target, R.id.decode_failed).sendToTarget();
        }
    }
}
