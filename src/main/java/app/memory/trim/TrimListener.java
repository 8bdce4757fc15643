package app.memory.trim;

/**
 * A callback that is handed one TrimResult per reported action.
 */
public interface TrimListener {

    /**
     * 执行回调
     *
     * @param result 结果
     */
    void onTrim(TrimResult result);
}
