/*
 * Resolves a possibly null string from a default value, an optional path, country code, language
 * and app package list. Defaults gives the PatchProxy hook the first chance to answer before
 * delegating.
 */
package app.dependencies;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ValueResolver {
    @Nullable
    String resolveValue(@NotNull String defaultValue, @Nullable String path, @Nullable String countryCode, @Nullable String language, @Nullable List<String> appPackages);

    final class Defaults {

        /**
         * Passes null for appPackages whatever ignoredAppPackages holds. mask reaches only the PatchProxy hook,
         * whose non-sentinel result is returned instead of calling resolveValue.
         */
        public static String resolveValueWithDefaults(ValueResolver valueResolver, String defaultValue, String path, String countryCode, String language, List ignoredAppPackages, int mask, Object marker) {
            if (PatchProxy.isSupport(ValueResolver.Defaults.class)) {
                // The hook receives the same arguments, except that both the package list and the
                // marker are replaced by null.
                Object patchRet = PatchProxy.apply(new Object[]{valueResolver, defaultValue, path, countryCode, language, null, Integer.valueOf(mask), null}, null, ValueResolver.Defaults.class, "1");
                // PatchProxyResult.class is the sentinel meaning the hook declined. Any other
                // object, including null, is cast and returned as is.
                if (patchRet != PatchProxyResult.class) {
                    return (String) patchRet;
                }
            }
            return valueResolver.resolveValue(defaultValue, path, countryCode, language, null);
        }
    }
}
