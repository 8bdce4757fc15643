package app.dex2oat;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.util.ArrayList;

import featureconfig.FeatureConfig;
import kotlin.jvm.functions.Function1;

/**
 * Maps a plugin config to the host's feature config: a feature split (type 1) is entered in the
 * feature source under its name, with no activities known yet.
 */
public final class PluginConfigMapper implements Function1<Object, FeatureConfig> {

    public static final PluginConfigMapper INSTANCE = new PluginConfigMapper();

    @Override
    public FeatureConfig invoke(Object item) {
        PluginConfig config = (PluginConfig) item;
        if (config.type == 1) {
            FeatureConfig.mFeatureSource.getConfig().getActivityMap().putIfAbsent(config.name, new ArrayList<>());
        }
        return FeatureConfig.INSTANCE;
    }
}
