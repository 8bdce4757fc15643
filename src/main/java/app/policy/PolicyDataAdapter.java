/*
 * DataAdapter that takes a DeviceLevelInfo from the given ScoreProvider once, at construction.
 * PolicyElement.buildElement scores against that captured value.
 */
package app.policy;

import adapter.DataAdapter;

import scoring.ScoreProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import scoring.model.DeviceLevelInfo;

public final class PolicyDataAdapter<Config> extends DataAdapter {

    //policy层信息
    @NotNull
    public final DeviceLevelInfo deviceInfo;

    public PolicyDataAdapter(@NotNull ScoreProvider<Config> policy) {
        super();
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.deviceInfo = policy.createDeviceLevelInfo();
    }


}
