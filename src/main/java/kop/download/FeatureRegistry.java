/*
 * Looks up, per config key, a non-null list of BundleItem and a non-null map from string keys to
 * integer sizes.
 */
package kop.download;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import bundle.BundleItem;

public interface FeatureRegistry {

    @NotNull
    List<BundleItem> getItems(@NotNull String configKey);

    @NotNull
    Map<String, Integer> getSizes(@NotNull String configKey);
}
