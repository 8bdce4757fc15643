/*
 * Callback contract for Readiness objects that are told when a FeaturesProvider's features change.
 */
package app.feature2;

import app.factory.Readiness;

import com.kwai.sdk.eve.internal.featurecenter.FeaturesProvider;

import org.jetbrains.annotations.NotNull;

public interface FeaturesListener extends Readiness {

    void onFeaturesChanged(@NotNull FeaturesProvider provider);

}
