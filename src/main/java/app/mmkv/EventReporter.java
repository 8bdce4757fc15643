package app.mmkv;

/**
 * <p>
 * 事件上报帮助类
 * <p>
 * 上报交由外部处理
 */
public class EventReporter {

    /**
     * 外部需要提供事件上报的接口
     */
    public interface Reporter {
        /**
         * 事件上报
         *
         * @param category 分类
         * @param message  消息体
         */
        void report(String category, String message);
    }

    /**
     * Reporter 实例，外部可以检查为 null，防止上报逻辑无意义执行
     */
    public static Reporter reporter;

    /**
     * All state lives in the static reporter field. Instances carry nothing.
     */
    public EventReporter() {
    }
}
