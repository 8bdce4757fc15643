/*
 * Singleton creator given to the registry in FactoryHolder; each create call delegates to
 * FactoryUtils.create with the requested number and a fixed second argument of 0.
 */
package app.factory;

import com.smile.gifshow.annotation.plugin.Factory;

import app.registry.FactoryRegistry;
import app.registry.FactoryUtils;

public final class ReadyFactory implements FactoryRegistry.FactoryCreator {

    public static final ReadyFactory INSTANCE = new ReadyFactory();

    @Override
    public final Factory create(Integer num) {
        FactoryRegistry<Readiness> fact = FactoryHolder.factory;
        return FactoryUtils.create(num, 0);
    }
}
