package share.core;

import java.util.Map;

/**
 * 事件日志报告器
 */
public final class EventLogger {

  static {
    // 触发 EventSink 的初始化
    EventSink sink = EventSink.DEFAULT;
  }

  /**
   * 报告一个事件
   *
   * @param eventName 事件名称
   * @param params    事件的细节数据
   * @param label     对事件的描述
   */
  public static void report(String eventName, Map<String, Object> params, String label) {
    // send has an empty body, so report records nothing.
    send(eventName, params, label);
  }

  public static void send(String eventName, Map<String, Object> params, String label) {
  }
}
