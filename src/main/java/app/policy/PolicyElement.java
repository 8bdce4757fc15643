package app.policy;

import com.kwai.library.wolverine.entity.ElementType;

import evaluator.PerformanceDataAdapter;
import evaluator.ScoreProvider;
import evaluator.TypePerformanceEvaluator;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

import performance.DeviceLevelInfo;
import performance.PerformanceField;
import performance.PerformanceItem;

public final class PolicyElement<Config> extends TypePerformanceEvaluator {
   public final Config config;

   @NotNull
   public final ScoreProvider<Config> policy;

   @Override
   public PerformanceItem evaluate(PerformanceDataAdapter dataAdapter) {
       l0_2.p(dataAdapter, "dataAdapter");
       // The adapter must come from createAdapter; any other PerformanceDataAdapter fails this
       // cast.
       PolicyDataAdapter<Config> adapterObj = (PolicyDataAdapter) dataAdapter;
       DeviceLevelInfo deviceInfo = adapterObj.deviceInfo;
       // Device level 3 gives field ("device_level", "3"); the score comes from the policy with
       // this element's config.
       PerformanceField field = new PerformanceField("device_level", String.valueOf(deviceInfo.getDeviceLevel()));
       int score = this.policy.getScore(deviceInfo, this.config);
       return new PerformanceItem(this.getType(), field, score);
   }

   @Override
   public PerformanceDataAdapter createAdapter() {
        return new PolicyDataAdapter(this.policy);
   }


    public PolicyElement(Config config, @NotNull ScoreProvider<Config> policy) {
        // Element type is fixed to DEVICE_LEVEL.
        super(ElementType.DEVICE_LEVEL);
        l0_2.p(policy, "policy");
        this.config = config;
        this.policy = policy;
    }
}
