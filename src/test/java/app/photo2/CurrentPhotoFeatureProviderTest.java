/*
 * Tests CurrentPhotoFeatureProvider, which registers one feature named current_photo. When a
 * fragment page on a FragmentActivity has a current photo in its SlidePlayViewModel, the feature
 * yields the photo id, exp tag, author id, duration and type. When a plain Activity is on top, it
 * yields an empty map.
 */
package app.photo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.model.user.User;
import com.kwai.library.groot.api.viewmodel.SlidePlayViewModel;
import com.kwai.sdk.eve.internal.featurecenter.AppFeatureProvider;
import com.kwai.sdk.eve.internal.featurecenter.FeaturesProvider;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.featureparam.StringParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CurrentPhotoFeatureProviderTest {

    /**
     * Collects each provider that onFeaturesChanged registers, requires exactly one named
     * current_photo, then invokes its value and returns the values map of the StringParam.
     */
    private static Map<String, ?> currentPhotoFeature() {
        List<AppFeatureProvider> added = new ArrayList<>();
        new CurrentPhotoFeatureProvider().onFeaturesChanged(new FeaturesProvider() {
            @Override
            public void addFeatureProvider(AppFeatureProvider provider) {
                added.add(provider);
            }
        });
        assertEquals(1, added.size());
        assertEquals("current_photo", added.get(0).name);
        return ((StringParam) added.get(0).value.invoke()).values;
    }

    @Test
    public void shownDetailPagePhotoGivesItsTags() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Fragment page = new Fragment();
        // commitNow attaches the fragment at once, so it is in place before the view model is set
        // on it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        VideoFeed feed = new VideoFeed();
        CommonMeta common = new CommonMeta();
        common.mId = "p1";
        common.mExpTag = "exp";
        feed.set(common);
        // The first User argument, a1, is the value that comes out as author_id.
        feed.set(new User("a1", "author", "F", null, null));
        VideoMeta video = new VideoMeta();
        video.mDuration = 3000;
        feed.set(video);
        new SlidePlayViewModel(page).setCurrentPhoto(new QPhoto(feed));

        Map<String, ?> tags = currentPhotoFeature();
        assertEquals("p1", tags.get("photo_id"));
        assertEquals("exp", tags.get("exp_tag"));
        assertEquals("a1", tags.get("author_id"));
        // The duration comes back as a Long, so it is compared with 3000L and not the int 3000.
        assertEquals(3000L, tags.get("video_duration"));
        assertEquals("VIDEO", tags.get("photo_type"));
        // Tearing the activity down keeps it out of the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void noFragmentActivityOnTopGivesNoTags() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // A plain Activity is not a FragmentActivity, so there is no page to read and the map is
        // empty.
        assertTrue(currentPhotoFeature().isEmpty());
        controller.pause().stop().destroy();
    }
}
