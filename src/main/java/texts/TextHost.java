package texts;

import com.smile.gifshow.annotation.plugin.Factory;

/**
 * The IOC table's factory for createSingleton(492487364) (com.kwai.asuka.ioc.IOCProviderImpl). Only the
 * followed-users incremental sync asks for this id (as krn.ServiceHolder), once a full-sync time is stored, which
 * nothing in the program writes; the service it would build is not known: it builds nothing.
 */
public class TextHost extends Factory<Object> {
    @Override
    public Object newInstance() {
        return null;
    }
}
