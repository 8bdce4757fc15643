/*
 * Runs the fallback CaptureActivity under Robolectric with native graphics, so real bitmaps can be
 * encoded and decoded. Both tests click the album button and answer the album request through the
 * shadow activity. A cancelled result must show the unknown-code mask. A picked PNG holding a
 * generated QR code must end the activity with the code's text as its result.
 */
package com.velbeno.plugin.qrcode.api.zxing.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.velbeno.plugin.qrcode.api.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import album.wrapper.ui.AlbumLauncher;
import app.qrcode3.KBarDetector;
import app.qrcode3.QrBitmapComposer;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import editorimage.EditorImageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The fallback scanner's album button: one picture from the album, a cancelled pick shows the mask. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureBaseFragmentTest {

    @Test
    public void albumOpensForOnePictureAndACancelledPickShowsTheUnknownCodeMask() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.right_btn).performClick();
        // The album is started for a result, and request code 0 is the code the result below is
        // delivered against.
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(album);
        assertEquals(0, album.requestCode);

        // A cancel with no data intent.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // The mask becomes visible, and its content view shows the unknown-code toast string.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unknown_code_mask).getVisibility());
        assertEquals(activity.getString(R.string.qrscan_unknown_code_toast),
                ((TextView) activity.findViewById(R.id.unknown_code_content)).getText().toString());
    }

    @Test
    public void aPickedPictureWithACodeSetsItsTextAsTheResult() throws Exception {
        File picture = File.createTempFile("album", ".png");
        // Encodes "hello" with high error correction and draws it as a 400-pixel black-on-white
        // bitmap, with the remaining arguments left null or zero.
        Bitmap qr = QrBitmapComposer.composeQrBitmap(new KBarDetector().encodeAuto("hello", true,
                JniQrCodeDetection.QREncodeErrorCorrectionLevel.QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH),
                400, Color.WHITE, Color.BLACK, null, null, 0F);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument has no effect and the saved picture keeps
            // the exact modules drawn.
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlbumLauncher.getInstance().lastOpenTime = 0; // the album opens at most once a second
        activity.findViewById(R.id.right_btn).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();

        ArrayList<EditorImageInfo> picked = new ArrayList<>();
        // The album hands back a list of picked images under album_data_list; one image item
        // pointing at the temp file is enough.
        picked.add(new EditorImageInfo(1, picture.getPath(), 0, 0, EditorImageInfo.TYPE_IMAGE));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("album_data_list", picked));
        // Decoding finishes off the main thread, so the loop sleeps 20 ms and drains the main
        // looper, up to 100 times or about two seconds, until a result intent is set.
        for (int i = 0; i < 100 && shadowOf(activity).getResultIntent() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The decoded text arrives under scan_result.
        assertEquals("hello", shadowOf(activity).getResultIntent().getStringExtra("scan_result"));
    }
}
