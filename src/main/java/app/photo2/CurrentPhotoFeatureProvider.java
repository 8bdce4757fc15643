/*
 * Feature listener that always reports itself ready. On each features change, it registers a
 * provider named current_photo whose values come from the CurrentPhotoTags singleton.
 */
package app.photo2;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.eve.internal.featurecenter.AppFeatureProvider;
import com.kwai.sdk.eve.internal.featurecenter.FeaturesProvider;

import org.jetbrains.annotations.NotNull;

import app.feature2.FeaturesListener;

import kotlin.jvm.internal.Intrinsics;

public class CurrentPhotoFeatureProvider implements FeaturesListener {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onFeaturesChanged(@NotNull FeaturesProvider featuresProvider) {
        if (PatchProxy.applyVoidOneRefs(featuresProvider, this, CurrentPhotoFeatureProvider.class, "1")) {
            return;
        }
        // Throws NullPointerException for a null provider once the PatchProxy hook has declined
        // the call.
        Intrinsics.checkNotNullParameter(featuresProvider, "featuresProvider");
        featuresProvider.addFeatureProvider(new AppFeatureProvider("current_photo", CurrentPhotoTags.INSTANCE));
    }
}
