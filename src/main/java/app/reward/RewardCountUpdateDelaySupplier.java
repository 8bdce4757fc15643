/*
 * Supplies the enableRewardCountUpdateDelay long value from the switch config, with 2000 passed as
 * the default.
 */
package app.reward;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class RewardCountUpdateDelaySupplier implements Supplier<Long> {

    public static final RewardCountUpdateDelaySupplier INSTANCE = new RewardCountUpdateDelaySupplier();

    @Override
    public Long get() {
        // This is read on every call; RewardCoinSum.sumSupplier memoizes it.
        return SwitchConfigManager.getInstance().getLongValue("enableRewardCountUpdateDelay", 2000L);
    }
}
