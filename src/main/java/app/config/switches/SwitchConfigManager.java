/*
 * Singleton ConfigSaver whose constructor hands its superclass a supplier that returns the Gson
 * instance held in GsonRegistry. save casts its argument to SwitchRefreshConfig and reads the
 * refresh version of a non-null config, unless PatchProxy reports that it handled the call.
 */
package app.config.switches;

import app.gson.GsonRegistry;

import com.kwai.framework.config.ConfigSaver;
import com.kwai.robust.PatchProxy;

import com.google.common.base.Supplier;

import org.jetbrains.annotations.NotNull;

public final class SwitchConfigManager extends ConfigSaver {

    @NotNull
    public static final SwitchConfigManager INSTANCE = new SwitchConfigManager();
    @Override
    public void save(Object o) {
        // The cast throws ClassCastException for any argument that is neither a
        // SwitchRefreshConfig nor null.
        SwitchRefreshConfig config = (SwitchRefreshConfig) o;
        if (!PatchProxy.applyVoidOneRefs(config, SwitchConfigManager.this, SwitchConfigManager.class, "2")) {
            if (config != null) {
                long m = config.mSwitchRefreshVersion;
            }
        }
    }

    public SwitchConfigManager() {
        super(DefaultValueSupplier.INSTANCE);
    }
    public static final class DefaultValueSupplier<T> implements Supplier {

        public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();
        @Override
        public Object get() {
            return GsonRegistry.kwaiGson;
        }

        public DefaultValueSupplier() {
        }
    }

}
