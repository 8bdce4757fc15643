/*
 * Captures a list-of-BizConfig generic type so Gson can deserialize config arrays.
 */
package kds.ude;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class BizConfigListType extends TypeToken<List<? extends BundleInfoProvider.BizConfig>> {
}
