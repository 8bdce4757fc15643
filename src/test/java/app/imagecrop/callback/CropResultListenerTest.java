/*
 * Checks how CropResultListener turns a loaded picture into a cropped PNG returned as the activity
 * result. It maps the on-screen clip back to picture pixels through the zoom view's display matrix
 * and the crop overlay's bounds. Both tests show the picture at half scale, shifted 100 px right,
 * and lay the overlay out at 1300 × 1000. Native graphics mode makes bitmap drawing and PNG
 * encoding and decoding really run, and the cropped file is found through the result intent's data
 * path.
 */
package app.imagecrop.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.velbeno.gifshow.album.imageloader.CompatZoomImageView;
import com.velbeno.gifshow.imagecrop.ImageCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropResultListenerTest {
    @Test
    public void theClipIsCutFromThePictureAtItsDisplayScale() throws Exception {
        // 2000 x 1500 picture: red left of x=100, blue from there on.
        Bitmap picture = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawRect(0, 0, 100, 1500, red);
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class,
                new Intent().setData(Uri.fromFile(source))).setup().get();

        // Shown 1000 px wide from x=100; the overlay's square starts at x=150.
        showHalfSizeFromX100(activity);
        // The overlay is laid out at 1300 × 1000 after the picture's display matrix is set.
        activity.cropOverlay.layout(0, 0, 1300, 1000);

        CropResultListener listener = new CropResultListener(activity);
        // A null bitmap is ignored, and the activity keeps running.
        listener.onBitmapLoaded(null);
        assertFalse(activity.isFinishing());

        listener.onBitmapLoaded(picture);
        // A real bitmap finishes the activity with RESULT_OK and a result intent.
        assertTrue(activity.isFinishing());
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        byte[] png = java.nio.file.Files.readAllBytes(new File(result.getData().getPath()).toPath());
        Bitmap cropped = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Screen x 150 maps back to picture x (150 - 100) / 0.5 = 100, so the clip spans x 100 to
        // 2000: 1900 wide, the full 1500 tall, and starting on blue.
        assertEquals(1900, cropped.getWidth());
        assertEquals(1500, cropped.getHeight());
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
    }

    @Test
    public void aRotatedPictureStaysRotatedWhenTheOutputIsScaledDown() throws Exception {
        // A blank picture, because only the output size is checked in this test.
        Bitmap picture = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rotated.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // outputX and outputY of 500 limit the output; a quarter brings the longer side, 1900,
        // down to 475, within 500.
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class, new Intent()
                .setData(Uri.fromFile(source)).putExtra("outputX", 500).putExtra("outputY", 500)).setup().get();
        CompatZoomImageView zoom = showHalfSizeFromX100(activity);
        // The view's 90-degree rotation is expected to carry into the output, which swaps width
        // and height.
        zoom.setRotation(90);
        activity.cropOverlay.layout(0, 0, 1300, 1000);

        new CropResultListener(activity).onBitmapLoaded(picture);
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        byte[] png = java.nio.file.Files.readAllBytes(new File(result.getData().getPath()).toPath());
        Bitmap cropped = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The 1900 x 1500 clip at a quarter of its size, turned a quarter round.
        assertEquals(375, cropped.getWidth());
        assertEquals(475, cropped.getHeight());
    }

    /**
     * Scale 0.5 and then translate 100 map picture x to screen 100 + x / 2, so the 2000 px width
     * covers screen x 100 to 1100. ScaleType MATRIX makes the ImageView draw with this matrix, and
     * the view is returned so a test can rotate it.
     */
    private static CompatZoomImageView showHalfSizeFromX100(ImageCropActivity activity) {
        CompatZoomImageView zoom = activity.getZoomImageView();
        zoom.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.setScale(0.5f, 0.5f);
        matrix.postTranslate(100, 0);
        zoom.setImageMatrix(matrix);
        return zoom;
    }
}
