package testing;

import app.registry.FactoryUtils;
import com.kwai.asuka.ioc.IOCProviderImpl;

/**
 * Puts the program's IOC table (com.kwai.asuka.ioc.IOCProviderImpl) back in place, in case a test
 * before this one installed entries of its own.
 */
public final class IocTable {
    private IocTable() {
    }

    public static void install() {
        FactoryUtils.setProvider(new IOCProviderImpl());
    }
}
