package values;

import com.smile.gifshow.annotation.plugin.Factory;

/**
 * The IOC table's factory for createSingleton(258727426) (com.kwai.asuka.ioc.IOCProviderImpl). Nothing in the
 * program asks for this id, and the service it would build is not known: it builds nothing.
 */
public class ValueHost extends Factory<Object> {
    @Override
    public Object newInstance() {
        return null;
    }
}
