package app.reward;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import nh.a0_2;

public final class RewardCommentMaxCountSupplier implements a0_2<Integer> {


    public static final RewardCommentMaxCountSupplier INSTANCE = new RewardCommentMaxCountSupplier();

    @Override
    public Integer get() {
        // Read from the switch config on each call; 40 when the key is absent.
        return SwitchConfigManager.getInstance().getIntValue("RewardCommentMaxCharacterCount", 40);
    }
}
