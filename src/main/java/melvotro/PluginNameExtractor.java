/*
 * Transform that DiffLogAction passes to joinToString: it gives a PluginDiffItem's name, or an
 * empty string when the item or its name is null.
 */
package melvotro;

import kotlin.jvm.functions.Function1;

import model.PluginDiffItem;

public final class PluginNameExtractor implements Function1 {
    public static final PluginNameExtractor INSTANCE = new PluginNameExtractor();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        String pluginName;
        PluginDiffItem pluginDiffItem = (PluginDiffItem) item;
        return (pluginDiffItem == null || (pluginName = pluginDiffItem.name) == null) ? "" : pluginName;
    }
}
