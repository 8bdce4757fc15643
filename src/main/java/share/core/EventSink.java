package share.core;

import java.util.Map;

/**
 * 事件接收器
 */
public interface EventSink {

  /**
   * Forwards to EventLogger.report; the two types reference each other during static init.
   */
  EventSink DEFAULT = EventLogger::report;

  /**
   * 报告一个事件
   *
   * @param eventType 事件名称
   * @param params    事件的细节数据
   * @param label     对事件的描述
   */
  void report(String eventType, Map<String, Object> params, String label);
}
