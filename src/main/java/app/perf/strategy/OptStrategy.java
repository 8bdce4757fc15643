/*
 * Contract for a named strategy with a priority that maps an int activity code to a
 * UleV2OptStrategyResult.
 */
package app.perf.strategy;

import com.kwai.performance.fluency.performance.ulev2optswitch.UleV2OptStrategyResult;

public interface OptStrategy {
  //策略名
  String getName();

  //优先级
  int getPriority();

  UleV2OptStrategyResult selectStrategy(int activityCode);
}
