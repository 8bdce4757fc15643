package melvotro;

import kotlin.jvm.functions.Function1;

import model.PluginDiffItem;

/**
 * Gives a null item or a null name as an empty string, never null.
 */
public final class PluginNameExtractor implements Function1 {
    public static final PluginNameExtractor INSTANCE = new PluginNameExtractor();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        String str;
        PluginDiffItem pluginDiffItem = (PluginDiffItem) p0;
        return (pluginDiffItem == null || (str = pluginDiffItem.name) == null) ? "" : str;
    }
}
