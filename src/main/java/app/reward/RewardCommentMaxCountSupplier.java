/*
 * Supplies the maximum reward-comment length from the switch config, with 40 passed as the
 * default.
 */
package app.reward;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class RewardCommentMaxCountSupplier implements Supplier<Integer> {


    public static final RewardCommentMaxCountSupplier INSTANCE = new RewardCommentMaxCountSupplier();

    @Override
    public Integer get() {
        // This is read on every call; RewardConfig.maxCharacterCount memoizes it.
        return SwitchConfigManager.getInstance().getIntValue("RewardCommentMaxCharacterCount", 40);
    }
}
