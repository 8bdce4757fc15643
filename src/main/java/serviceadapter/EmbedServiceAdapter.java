package serviceadapter;

import com.kwai.kop.pecan.model.KskAsset;

import java.util.ArrayList;
import java.util.List;

import kop.download.FeatureRegistry;
import ksk.service.EmbedService;

/**
 * The assets built into the app, from the KOP preset registry. The registry lists preset bundles
 * without their files, so no asset ships embedded.
 */
public final class EmbedServiceAdapter implements EmbedService {
    public final FeatureRegistry registry;

    public EmbedServiceAdapter(FeatureRegistry registry) {
        this.registry = registry;
    }

    @Override
    public List<KskAsset> getEmbedAssets(String bizType) {
        return new ArrayList<>();
    }
}
