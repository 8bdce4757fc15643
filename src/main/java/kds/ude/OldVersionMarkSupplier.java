/*
 * Reads a boolean switch under a fixed key from SwitchConfigManager, defaulting to false when
 * unset. UdeUtils uses it as the initializer of its lazy old-version marking flag.
 */
package kds.ude;

import kotlin.jvm.functions.Function0;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

public final class OldVersionMarkSupplier implements Function0<Boolean> {
    public static final OldVersionMarkSupplier INSTANCE = new OldVersionMarkSupplier();

    @Override
    public final Boolean invoke() {
        return SwitchConfigManager.getInstance()
                .getBooleanValue("ksk_preload_mark_bundle_exist_old_version", false);
    }
}
