package app.policy;

import adapter.DataAdapter;

import scoring.ScoreProvider;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

import scoring.model.DeviceLevelInfo;

public final class PolicyDataAdapter<Config> extends DataAdapter {

    //policy层信息
    @NotNull
    public final DeviceLevelInfo deviceInfo;

    public PolicyDataAdapter(@NotNull ScoreProvider<Config> policy) {
        super();
        l0_2.p(policy, "policy");
        // Device info is read from the policy once, here; evaluate uses this stored reference.
        this.deviceInfo = policy.createDeviceLevelInfo();
    }


}
