/*
 * Holds the active Provider2. getProvider returns the static override when one is set and the
 * built-in default otherwise. The default creates a DefaultProvidedObject and reports itself as
 * neither enabled nor active.
 */
package app.perf.provider;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import provided.DefaultProvidedObject;
import provided.ProvidedObject;

public final class ProviderHolder {
    /**
     * Null means the default is used.
     */
    public static Provider2 override;

    public static final Provider2 defaultProvider = new Provider2() {
        @Override
        public ProvidedObject create() {
          Object invokeObj = PatchProxy.apply(this, getClass(), "1");
          if (invokeObj != PatchProxyResult.class) {
              return (ProvidedObject) invokeObj;
          }
          return new DefaultProvidedObject();
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isActive() {
            return false;
        }
    };

    public static Provider2 getProvider() {
        Provider2 provider = override;
        // Reading override once into a local keeps the null check and the returned value
        // consistent if another thread changes it in between.
        if (provider == null) {
            provider = defaultProvider;
        }
        return provider;
    }

    public interface Provider2 {

        ProvidedObject create();

        boolean isEnabled();

        boolean isActive();
    }
}
