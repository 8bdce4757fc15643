package texts;

import com.smile.gifshow.annotation.plugin.Factory;

import popularity.PopularityManager;

/**
 * The IOC table's factory for createSingleton(492487364) (com.kwai.asuka.ioc.IOCProviderImpl): the singleton class
 * the mapper names for that id, popularity.PopularityManager, which the followed-users incremental sync asks for.
 */
public class TextHost extends Factory<Object> {
    @Override
    public Object newInstance() {
        return new PopularityManager();
    }
}
