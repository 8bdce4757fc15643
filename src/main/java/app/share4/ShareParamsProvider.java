/*
 * Supplies a non-null map of extra share parameters, keyed by string, for a provider bound to a
 * ShareConfiguration type.
 */
package app.share4;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.share3.ShareConfiguration;

public interface ShareParamsProvider<TConf extends ShareConfiguration> {
    @NotNull
    Map<String, Object> getExtraParams();
}
