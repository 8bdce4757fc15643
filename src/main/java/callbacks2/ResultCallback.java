package callbacks2;

/**
 * 结果回调接口
 */
public interface ResultCallback {

    /**
     * 操作结果回调
     *
     * @param resultCode 结果码
     * @param message 结果信息
     */
    void onResult(int resultCode, String message);
}
