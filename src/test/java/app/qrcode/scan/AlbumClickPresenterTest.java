/*
 * Runs the album flow on the real scan screen. The test registers a content provider that answers
 * every media query with image id 7, and maps that id's content URI to a temporary PNG. It then
 * taps the album button and returns the PNG as the album's pick. A picture holding a QR code of
 * "hello" should show that text in the window. A blank picture should show the unknown-code toast.
 * Both checks poll for up to 10 s, because decoding finishes after the pick is delivered.
 */
package app.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.qrcode3.KBarDetector;
import app.qrcode3.QrBitmapComposer;
import album.wrapper.ui.AlbumLauncher;
import app.toast.KsToast;

import com.kuaishou.llmerchant.R;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import editorimage.EditorImageInfo;
import testing.ScanScreen;
import testing.Views;

/** A picture picked from the album through the scan page's album button is decoded as a QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumClickPresenterTest {

    /** The media store: one image, id 7, by any name. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Returning true tells the framework the provider loaded, so queries can reach it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI, projection or selection, returns one row with only
            // the _ID column set to 7. That 7 is the id the image stream is registered under in
            // pick.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports PNG, which matches the format pick writes.
            return "image/png";
        }

        /**
         * Writes are not supported here: insert returns no URI, and delete and update report 0
         * affected rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedPictureWithACodeShowsItsTextInTheMaskPopup() throws Exception {
        // Encodes "hello" with high error correction and draws it as a 400 px bitmap with white
        // and black as the two colors. The trailing null, null and 0F are passed as they stand.
        Bitmap qr = QrBitmapComposer.composeQrBitmap(new KBarDetector().encodeAuto("hello", true,
                JniQrCodeDetection.QREncodeErrorCorrectionLevel.QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH),
                400, Color.WHITE, Color.BLACK, null, null, 0F);
        QRCodeScanActivity activity = pick(qr);

        View root = activity.getWindow().getDecorView();
        // Polling uses wall-clock time with 50 ms sleeps, idling the main looper each time so that
        // results posted back to it get applied. After 10 s the loop gives up and the assert below
        // fails.
        long end = System.currentTimeMillis() + 10_000;
        while (Views.text(root, "hello") == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(Views.text(root, "hello"));
    }

    @Test
    public void pickedPictureWithoutACodeToastsTheEmptyResult() throws Exception {
        // A 400 × 400 bitmap filled with white holds no code, so decoding should give the empty
        // result.
        Bitmap blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(blank);

        // The expected text comes from the app's string resources, so the comparison follows any
        // change to that string.
        String empty = RuntimeEnvironment.getApplication().getString(R.string.qrscan_unknown_code_toast);
        long end = System.currentTimeMillis() + 10_000;
        // currentToast returns null until a toast exists. empty.equals(null) is false, so the loop
        // keeps waiting through that case.
        while (!empty.equals(currentToast()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(empty, currentToast());
    }

    private static String currentToast() {
        KsToast toast = KsToast.getCurrent();
        return toast == null ? null : toast.builder.getText().toString();
    }

    /** Opens the scan page, taps its album button and returns the picture as the album's pick. */
    private static QRCodeScanActivity pick(Bitmap image) throws Exception {
        File picture = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The provider is registered under the "media" authority, so MediaStore queries made by
        // the flow reach MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The registered stream is a single FileInputStream, so the image content can be read
        // through it only once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7),
                new FileInputStream(picture));

        QRCodeScanActivity activity = ScanScreen.open();
        QRScanFragmentV2 scanPage = ScanScreen.scanPage(activity);
        assertNotNull(scanPage);
        // The launcher is one per process and drops an open within a second of its last one.
        AlbumLauncher.getInstance().lastOpenTime = 0L;
        scanPage.getView().findViewById(R.id.album_layout).performClick();
        // The started intent is kept so that the result below is matched to the same request the
        // album button made.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;

        EditorImageInfo picked = new EditorImageInfo();
        picked.path = picture.getPath();
        ArrayList<EditorImageInfo> list = new ArrayList<>();
        list.add(picked);
        // The pick comes back under the "album_data_list" extra as a list of one EditorImageInfo
        // whose path is the temporary PNG.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("album_data_list", list));
        return activity;
    }
}
