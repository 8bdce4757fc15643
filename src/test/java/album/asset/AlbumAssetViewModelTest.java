/*
 * Robolectric tests of the album view model, reached through AlbumGifshowActivity launched in
 * multi-select mode. They cover system-picker results, selection toggling against a maximum count,
 * closing the hint bubble, and opening the preview when a missing item sits in the list.
 */
package album.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import detailparams.ImageDetailParams;
import editorimage.EditorImageInfo;
import media.MissingItem;

@RunWith(RobolectricTestRunner.class)
public class AlbumAssetViewModelTest {

    /**
     * Builds the launch options: multi-select, data returned to the caller, and limit_enabled only
     * when maxCount is above 0, so 0 sets no limit. setup drives the activity through resume.
     */
    private static AlbumGifshowActivity multiSelectAlbum(int maxCount) {
        Bundle values = new Bundle();
        values.putBoolean("return_data", true);
        values.putBoolean("limit_enabled", maxCount > 0);
        values.putInt("max_count", maxCount);
        Intent launch = new Intent().putExtra("album_single_select", false).putExtra("album_custom_options", values);
        return Robolectric.buildActivity(AlbumGifshowActivity.class, launch).setup().get();
    }

    private static Intent picks(String... paths) {
        ClipData clip = ClipData.newRawUri("picks", Uri.parse("file://" + paths[0]));
        for (int i = 1; i < paths.length; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("file://" + paths[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void multiSelectPicksBecomeTheSelectionAndAreReturnedOncePerFile() {
        AlbumGifshowActivity activity = multiSelectAlbum(0);
        ShadowActivity shadow = shadowOf(activity);
        // Launching the album starts the system picker for a result, and that picker must allow
        // multiple picks.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // Three picks with one repeat are delivered, and the main looper is idled so posted work
        // runs before the asserts.
        shadow.receiveResult(picker, Activity.RESULT_OK, picks("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/a.jpg"));
        ShadowLooper.idleMainLooper();

        // the repeated path is dropped by the view model's setSelectedList
        assertEquals(2, activity.getViewModel().getSelectedList().size());
        // The activity finishes with RESULT_OK and returns one info per distinct file, in the
        // order each path first appeared.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<EditorImageInfo> list = (List<EditorImageInfo>) shadow.getResultIntent().getSerializableExtra("album_data_list");
        assertEquals(2, list.size());
        assertEquals("/sdcard/a.jpg", list.get(0).path);
        assertEquals("/sdcard/b.jpg", list.get(1).path);
    }

    @Test
    public void toggleSelectStopsAtTheMaximumCountAndUnselectsOnTheSecondTap() {
        // With a maximum of one, a single pick already reaches the limit.
        AlbumAssetViewModel viewModel = multiSelectAlbum(1).getViewModel();
        EditorImageInfo first = new EditorImageInfo();
        first.path = "/sdcard/a.jpg";
        EditorImageInfo second = new EditorImageInfo();
        second.path = "/sdcard/b.jpg";

        assertTrue(viewModel.hasEnoughItems());
        // Selecting returns true and reaches the count, so the view model reports it has no room
        // left. A second item is then refused, and the current path stays on the first.
        assertTrue(viewModel.toggleSelect2(first));
        assertFalse(viewModel.hasEnoughItems());
        assertFalse(viewModel.getCanSelectLiveData().getValue());
        assertFalse(viewModel.toggleSelect2(second));
        assertEquals("/sdcard/a.jpg", viewModel.getCurrentPath());

        // A second tap on the selected item unselects it, returns false and reopens room.
        assertFalse(viewModel.toggleSelect2(first));
        assertEquals(0, viewModel.getSelectList().getCount());
        assertTrue(viewModel.hasEnoughItems());
    }

    @Test
    public void bubbleClosesOnlyItsPathUntilTheFifthClose() {
        AlbumAssetViewModel viewModel = multiSelectAlbum(0).getViewModel();
        // One close hides the bubble for that path only. After five closes in all (one here and
        // four in the loop), it counts as closed for other paths too, but never for an empty path.
        viewModel.closeBubble("/a");
        assertTrue(viewModel.isBubbleClosed("/a"));
        assertFalse(viewModel.isBubbleClosed("/b"));
        for (int i = 0; i < 4; i++) {
            viewModel.closeBubble("/a");
        }
        assertTrue(viewModel.isBubbleClosed("/b"));
        assertFalse(viewModel.isBubbleClosed(""));
    }

    @Test
    public void previewOpensOnTheTappedPictureWhenAMissingItemComesBeforeIt() {
        AlbumGifshowActivity activity = multiSelectAlbum(0);
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "grid").commitNow();
        EditorImageInfo a = new EditorImageInfo();
        a.path = "/sdcard/a.jpg";
        EditorImageInfo b = new EditorImageInfo();
        b.path = "/sdcard/b.jpg";
        EditorImageInfo c = new EditorImageInfo();
        c.path = "/sdcard/c.jpg";

        // The MissingItem at index 1 comes before the tapped index 2. The preview must still open
        // on b, the picture at that index in the given list.
        activity.getViewModel().openPreview(fragment, 2, Arrays.asList(a, new MissingItem(0L), b, c), 0, null, null, null);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        // Skips any other started activities until reaching the one that carries the detail
        // position.
        while (!preview.hasExtra("image_detail_position")) {
            preview = shadowOf(activity).getNextStartedActivity();
        }
        ImageDetailParams params = ImageDetailParams.readFrom(preview.getExtras());
        assertEquals("/sdcard/b.jpg", params.items.get(params.position).imagePath);
    }
}
