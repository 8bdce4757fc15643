/*
 * Carries List<? extends SharedRuntimeBundleGroup> past erasure for typed config lookups.
 */
package kds.config2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ShareRuntimeBundleGroupTypeToken extends TypeToken<List<? extends SharedRuntimeBundleGroup>> {
}
