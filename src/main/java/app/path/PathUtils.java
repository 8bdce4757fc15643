/*
 * Stateless path and string helpers shared through one singleton, plus a shared Gson instance and
 * Random. Paths move between absolute storage roots and symbolic prefixes ("/innerPackage",
 * "/sdCardPackage"): toInnerPath maps an absolute path to a symbolic one and toLocalPath maps it
 * back. switchRoot swaps between the two roots reported by CacheBlackListSource. All of these rest
 * on replacePrefix, which leaves a path untouched unless it starts with the given prefix. The date
 * string is computed once and cached in a static field.
 */
package app.path;

import com.google.gson.Gson;

import app.diskcache.CacheBlackListSource;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class PathUtils {
    /**
     * Singleton through which replacePrefixes calls replacePrefix; the class holds no per-instance
     * state.
     */
    public static final PathUtils INSTANCE = new PathUtils();
    public static final Gson gson = new Gson();
    public static final Random random = new Random();
    /**
     * Set on the first getDateString call and never cleared here, so the same value is returned
     * for the rest of the process.
     */
    @Nullable
    public static String cachedDate;

    @NotNull
    public final Gson getGson() {
        return gson;
    }

    @NotNull
    public final String getDateString() {
        // Only the first call builds the string; later calls skip straight to the cached value
        // even after the day changes.
        if (cachedDate == null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH.
            int year = calendar.get(1);
            StringCompanionObject configSingleton = StringCompanionObject.INSTANCE;
            // MONTH counts from zero, so 1 is added, and %02d pads it, turning month index 2 into
            // "03".
            String monthText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(2) + 1)}, 1));
            Intrinsics.checkNotNullExpressionValue(monthText, "format(format, *args)");
            String dayText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(5))}, 1));
            Intrinsics.checkNotNullExpressionValue(dayText, "format(format, *args)");
            // Produces year-month-day joined by hyphens with two-digit month and day.
            cachedDate = year + "-" + monthText + "-" + dayText;
        }
        String dateString = cachedDate;
        // The fallback constant is used only if the cached field reads as null at this point.
        return dateString == null ? "2025-05-20" : dateString;
    }

    @NotNull
    public final String toInnerPath(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        CacheBlackListSource cacheBlackListSource = CacheBlackListSource.INSTANCE;
        // The match is case-sensitive; a path under the inner root has that root swapped for the
        // "/innerPackage" marker.
        if (StringsKt.startsWith(path, cacheBlackListSource.getInnerPackageRoot(), false)) {
            return replacePrefix(path, cacheBlackListSource.getInnerPackageRoot(), "/innerPackage");
        }
        // Any other path is tried against the SD-card root; if it matches neither root,
        // replacePrefix returns it unchanged.
        return replacePrefix(path, cacheBlackListSource.getSdCardPackageRoot(), "/sdCardPackage");
    }

    @NotNull
    public final String switchRoot(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        CacheBlackListSource cacheBlackListSource = CacheBlackListSource.INSTANCE;
        // If the path begins with the primary root, it moves to the alternate root, and otherwise
        // the reverse; a path under neither comes back unchanged.
        if (StringsKt.startsWith(path, cacheBlackListSource.getRootPath(), false)) {
            return replacePrefix(path, cacheBlackListSource.getRootPath(), cacheBlackListSource.getAlternateRootPath());
        }
        return replacePrefix(path, cacheBlackListSource.getAlternateRootPath(), cacheBlackListSource.getRootPath());
    }

    /**
     * Removes at most one leading and one trailing slash: "/a/b/" becomes "a/b", and "//x" becomes
     * "/x".
     */
    @NotNull
    public final String trimSlashes(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean endsWithSlash = StringsKt.endsWith(key, '/', false);
        int startIndex = StringsKt.startsWith(key, '/', false) ? 1 : 0;
        if (!endsWithSlash && startIndex == 0) {
            return key;
        }
        // For "/" both flags are set, giving start 1 and end 0, which the next check maps to an
        // empty result.
        int endIndex = endsWithSlash ? key.length() - 1 : key.length();
        // A lone "/" leaves nothing between the slashes.
        if (startIndex > endIndex) {
            return "";
        }
        // For "//", start and end are both 1, so the substring is empty.
        String substring = key.substring(startIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Returns true with probability rate, in steps of one thousandth.
     */
    public final boolean chance(double rate) {
        // The threshold is truncated: 0.25 gives 250 of 1000 outcomes, and 0.0015 gives 1. Any
        // rate of 1 or more always passes, and 0 or less never does.
        return random.nextInt(1000) < ((int) (rate * ((double) 1000)));
    }

    @NotNull
    public final String toLocalPath(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Inverse of toInnerPath: a "/innerPackage" prefix is expanded back to the inner root.
        if (StringsKt.startsWith(path, "/innerPackage", false)) {
            return replacePrefix(path, "/innerPackage", CacheBlackListSource.INSTANCE.getInnerPackageRoot());
        }
        // Everything else is tried against "/sdCardPackage"; a path with neither marker is
        // returned as is.
        return replacePrefix(path, "/sdCardPackage", CacheBlackListSource.INSTANCE.getSdCardPackageRoot());
    }

    @NotNull
    public final String replacePrefix(@NotNull String path, @NotNull String origin, @NotNull String replace) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(replace, "replace");
        // The prefix test is case-sensitive and exact, so a path not starting with origin is
        // returned unchanged.
        if (!StringsKt.startsWith(path, origin, false)) {
            return path;
        }
        // Replaces only the first origin.length() characters, so a later occurrence of origin
        // inside the path is kept.
        return StringsKt.replaceRange(path, 0, origin.length(), replace).toString();
    }

    /**
     * Applies two prefix rewrites in sequence to each path and returns a new list in the same
     * order.
     */
    @NotNull
    public final List<String> replacePrefixes(@NotNull List<String> paths, @NotNull String origin, @NotNull String replace, @NotNull String origin2, @NotNull String replace2) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(replace, "replace");
        Intrinsics.checkNotNullParameter(origin2, "origin2");
        Intrinsics.checkNotNullParameter(replace2, "replace2");
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = paths.iterator();
        while (it.hasNext()) {
            PathUtils pathUtils = INSTANCE;
            // The second rewrite sees the output of the first, so if replace itself starts with
            // origin2 it is rewritten again to replace2.
            arrayList.add(pathUtils.replacePrefix(pathUtils.replacePrefix(it.next(), origin, replace), origin2, replace2));
        }
        return arrayList;
    }
}
