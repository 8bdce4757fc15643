package album.wrapper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import editorimage.EditorImageInfo;

@RunWith(RobolectricTestRunner.class)
public class AlbumResultCallbackTest {

    private static ShadowActivity pick(Intent result) {
        AlbumGifshowActivity activity = Robolectric.setupActivity(AlbumGifshowActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadow.receiveResult(picker, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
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

    @Test
    public void selectingTheAlbumTabShowsThePickerAgain() {
        AlbumGifshowActivity activity = Robolectric.setupActivity(AlbumGifshowActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        shadow.getNextStartedActivityForResult();
        new AlbumMainCallback(activity).onTabSelected();
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivityForResult().intent.getAction());
    }
}
