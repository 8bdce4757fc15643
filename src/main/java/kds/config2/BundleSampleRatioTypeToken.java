/*
 * Carries the generic type List<? extends SampleRatioByBundleId> past erasure for typed config
 * lookups.
 */
package kds.config2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import sample.SampleRatioByBundleId;

public final class BundleSampleRatioTypeToken extends TypeToken<List<? extends SampleRatioByBundleId>> {
}
