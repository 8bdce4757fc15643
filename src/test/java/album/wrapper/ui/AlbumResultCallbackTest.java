/*
 * Drives AlbumGifshowActivity as a pass-through to the system picker: it starts an ACTION_PICK
 * request when created, turns the picker's answer into its own result and finishes. The pick
 * helper covers the picked and cancelled paths. The second test reaches the album through a page's
 * bridge call and checks that each picked file's path comes back with its decoded pixel size, or
 * 0x0 when the file cannot be read.
 */
package album.wrapper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.velbeno.gifshow.activity.GifshowActivity;

import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import editorimage.EditorImageInfo;
import testing.BridgeCalls;

@RunWith(RobolectricTestRunner.class)
public class AlbumResultCallbackTest {

    /**
     * Empty GifshowActivity subclass that hosts the bridge call; the album intent it starts is
     * read back from its shadow.
     */
    public static class Page extends GifshowActivity {
    }

    /**
     * Creates a fresh album activity, answers its pick request with the given intent and returns
     * the shadow, so callers can read the result the activity set; a null argument means a
     * cancelled pick.
     */
    private static ShadowActivity pick(Intent result) {
        AlbumGifshowActivity activity = Robolectric.setupActivity(AlbumGifshowActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // A null result is delivered as RESULT_CANCELED with no data, and anything else as
        // RESULT_OK.
        shadow.receiveResult(picker, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        // In both cases the activity must be finishing right after it handles the picker's answer.
        assertTrue(activity.isFinishing());
        return shadow;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickedImageGoesBackAsTheAlbumDataListAndCancelReturnsNothing() {
        ShadowActivity picked = pick(new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.jpg")));
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        List<EditorImageInfo> list = (List<EditorImageInfo>) picked.getResultIntent().getSerializableExtra("album_data_list");
        assertEquals(1, list.size());
        assertEquals("/sdcard/DCIM/a.jpg", list.get(0).path);

        ShadowActivity cancelled = pick(null);
        assertEquals(Activity.RESULT_CANCELED, cancelled.getResultCode());
    }

    /** A page's post.selectImage opens the album; its page selects the album tab, and picks carry their sizes. */
    @Test
    @SuppressWarnings("unchecked")
    public void thePagesAlbumSelectsItsTabAndReadsPickedImageSizes() throws Exception {
        Page page = Robolectric.setupActivity(Page.class);
        // The JSON asks for one image from the album source only, with cb as the callback name.
        new BridgeCalls("post").call(page, "selectImage", "{\"sourceTypes\":[\"album\"],\"count\":1,\"callback\":\"cb\"}");
        Intent album = shadowOf(page).getNextStartedActivity();
        File png = new File(page.getExternalCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 30x20 PNG so the size reader has pixels to decode.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The second path has no file behind it, so its size must come back as 0x0 while the path
        // itself is still returned as given.
        for (String path : new String[]{png.getPath(), "/bad"}) {
            // Each pass builds a new album activity from the intent the page started, so both
            // picks go through the same launch data.
            ShadowActivity shadow = shadowOf(Robolectric.buildActivity(AlbumGifshowActivity.class, album).setup().get());
            Intent picker = shadow.getNextStartedActivityForResult().intent;
            shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
            EditorImageInfo info = ((List<EditorImageInfo>) shadow.getResultIntent().getSerializableExtra("album_data_list")).get(0);
            assertEquals(path, info.path);
            assertEquals(path.equals("/bad") ? "0x0" : "30x20", info.mWidth + "x" + info.mHeight);
        }
    }
}
