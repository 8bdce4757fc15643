package menu;

/**
 * 数据加载相关回调
 *
 */
public interface LoadCallback {

    /**
     * on loaded
     *
     * @param item MiniMenuItem
     */
    void onLoaded(MiniMenuItem item);

    /**
     * on error
     *
     * @param e Throwable
     */
    void onError(Throwable e);

}
