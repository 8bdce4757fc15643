/*
 * Builds a StringParam of tags describing the photo currently on screen. It starts from the
 * current activity's fragments and repeatedly picks the visible fragment with
 * VisibleFragmentFinder, descending into child fragments until a SlidePlayViewModel is found. It
 * then reads that model's current photo into an ordered map. Three PatchProxy hooks can
 * short-circuit the work at different depths: the whole param, the tag map, or the photo alone.
 * With no photo, the param wraps an empty map.
 */
package app.photo2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.library.groot.api.viewmodel.SlidePlayViewModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import app.featureparam.StringParam;
import app.feed2.PhotoTypes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Stateless Function0 whose invoke recomputes the tags on every call; the provider registers this
 * singleton.
 */
public final class CurrentPhotoTags implements kotlin.jvm.functions.Function0 {
    public static final CurrentPhotoTags INSTANCE;

    static {
        CurrentPhotoTags instance = new CurrentPhotoTags();
        INSTANCE = instance;
    }

    @Override
    public final Object invoke() {
        QPhoto photo = null;
        // The first hook, keyed on CurrentPhotoFeatureProvider with "2", may supply the whole
        // StringParam.
        Object patchRet = PatchProxy.applyWithListener(null, CurrentPhotoFeatureProvider.class, "2");
        StringParam param;
        if (patchRet != PatchProxyResult.class) {
            param = (StringParam) patchRet;
        } else {
            PhotoTagHolder holder = PhotoTagHolder.INSTANCE;
            // The second hook, keyed on PhotoTagHolder with "1", may supply the finished tag map,
            // which skips the photo lookup entirely.
            Object tagsRet = PatchProxy.apply(holder, PhotoTagHolder.class, "1");
            Map tags;
            if (tagsRet != PatchProxyResult.class) {
                tags = (Map) tagsRet;
            } else {
                final LinkedHashMap tagMap = new LinkedHashMap();
                // The third hook, keyed on PhotoTagHolder with "2", may supply the photo itself. A
                // null from it leaves the map empty.
                Object photoRet = PatchProxy.apply(holder, PhotoTagHolder.class, "2");
                if (photoRet != PatchProxyResult.class) {
                    photo = (QPhoto) photoRet;
                } else {
                    Activity activity = ActivityContext.getInstance().getCurrentActivity();
                    FragmentActivity fragmentActivity;
                    // A missing activity, or one that is not a FragmentActivity, yields a null
                    // fragment list, which VisibleFragmentFinder turns into a null fragment.
                    if (activity instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) activity;
                    } else {
                        fragmentActivity = null;
                    }

                    List<Fragment> fragments;
                    if (fragmentActivity != null) {
                        FragmentManager manager = fragmentActivity.getSupportFragmentManager();
                        if (manager != null) {
                            fragments = manager.getFragments();
                        } else {
                            fragments = null;
                        }
                    } else {
                        fragments = null;
                    }

                    Fragment fragment = (Fragment) VisibleFragmentFinder.INSTANCE.invoke(fragments);
                    SlidePlayViewModel model = SlidePlayViewModel.fromFragment(fragment);

                    // Descend into visible child fragments until one carries a slide-play view model.
                    while (model == null && fragment != null) {
                        fragment = (Fragment) VisibleFragmentFinder.INSTANCE.invoke(
                                fragment.getChildFragmentManager().getFragments());
                        model = SlidePlayViewModel.fromFragment(fragment);
                    }

                    // If no level of the fragment chain carries a view model, photo stays null and
                    // no tags are added.
                    if (model != null) {
                        photo = model.getCurrentPhoto();
                    }
                }

                // Null string fields become empty strings, so all six keys are always present for
                // a found photo. For example, a null exp tag gives exp_tag = "".
                if (photo != null) {
                    String value = photo.getPhotoId();
                    if (value == null) {
                        value = "";
                    }

                    tagMap.put("photo_id", value);
                    value = photo.getExpTag();
                    if (value == null) {
                        value = "";
                    }

                    tagMap.put("exp_tag", value);
                    value = photo.getUserId();
                    if (value == null) {
                        value = "";
                    }

                    tagMap.put("author_id", value);
                    // The two durations are stored as returned, without substituting anything for
                    // null.
                    tagMap.put("video_duration", photo.getVideoDuration());
                    tagMap.put("video_meta_duration", photo.getVideoMetaDuration());
                    String photoType = PhotoTypes.resolvePhotoType(photo.getEntity()).toString();
                    tagMap.put("photo_type", photoType);
                }

                // Kotlin's toMap returns a read-only copy that keeps insertion order: photo_id,
                // exp_tag, author_id, video_duration, video_meta_duration, photo_type.
                tags = MapsKt.toMap(tagMap);
            }

            param = new StringParam(tags);
            // Pairs with applyWithListener and runs only on the computed path, not when the first
            // hook returned a result.
            PatchProxy.onMethodExit(CurrentPhotoFeatureProvider.class, "2");
        }
        return param;
    }
}
