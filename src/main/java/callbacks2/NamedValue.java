package callbacks2;

/**
 * 命名数值模型接口
 */
public interface NamedValue {

    /**
     * 获取标识名称
     *
     * @return 标识名称
     */
    String getName();

    /**
     * 获取显示标签
     *
     * @return 显示标签
     */
    String getLabel();
}
