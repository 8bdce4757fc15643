package convert;

import app.kop.convert.AssetConverter;
import kop.KopConfigProvider;
import ksk.loader.KskConfigProvider;
import ksk.loader.KskConfig;

/**
 * The KSK config that the IOC table gives for createImpl(1521577652): the offline cache's config
 * (KopConfigProvider) in the form the KSK engine takes.
 */
public class ConvertFactory implements KskConfigProvider {
    @Override
    public KskConfig getConfig() {
        return AssetConverter.toKskService(KopConfigProvider.INSTANCE.get());
    }
}
