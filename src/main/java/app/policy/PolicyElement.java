/*
 * Evaluator for the DEVICE_LEVEL element. createDataAdapter captures device info from the
 * ScoreProvider. buildElement turns that info into a PerformanceItem holding a device_level metric
 * and the score the ScoreProvider computes under this element's config. The two methods work as a
 * pair, because buildElement expects the adapter type that createDataAdapter makes.
 */
package app.policy;

import com.kwai.library.wolverine.entity.ElementType;

import adapter.DataAdapter;

import scoring.ScoreProvider;
import evaluator.TypePerformanceEvaluator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import scoring.model.DeviceLevelInfo;

import metrics.PageMetrics;
import metrics.PerformanceItem;

public final class PolicyElement<Config> extends TypePerformanceEvaluator {
   public final Config config;

   @NotNull
   public final ScoreProvider<Config> policy;

   @Override
   public PerformanceItem buildElement(DataAdapter dataAdapter) {
       Intrinsics.checkNotNullParameter(dataAdapter, "dataAdapter");
       // The adapter must come from createAdapter; any other DataAdapter fails this
       // cast.
       PolicyDataAdapter<Config> adapterObj = (PolicyDataAdapter) dataAdapter;
       DeviceLevelInfo deviceInfo = adapterObj.deviceInfo;
       // The level is stringified for the metric; for example, a device level of 3 becomes the
       // pair device_level = "3".
       PageMetrics field = new PageMetrics("device_level", String.valueOf(deviceInfo.getDeviceLevel()));
       // Unlike policy, config is not null-checked and is passed to getPhoneScore as is.
       int score = this.policy.getPhoneScore(deviceInfo, this.config);
       return new PerformanceItem(this.getElementType(), field, score);
   }

   @Override
   public DataAdapter createDataAdapter() {
        return new PolicyDataAdapter(this.policy);
   }


    public PolicyElement(Config config, @NotNull ScoreProvider<Config> policy) {
        super(ElementType.DEVICE_LEVEL);
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.config = config;
        this.policy = policy;
    }
}
