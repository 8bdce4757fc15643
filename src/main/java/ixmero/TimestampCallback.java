package ixmero;

import phases.ProcessPhase;

/**
 * 阶段时刻回调，传入对应阶段信息{@link ProcessPhase}及时刻
 */
public interface TimestampCallback {

  /**
   * @param processPhase 当前阶段信息
   * @param timeMs   实际时刻
   */
  void onTimestamp(ProcessPhase processPhase, long timeMs);
}
