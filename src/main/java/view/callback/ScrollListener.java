package view.callback;

/**
 * dx and dy are distances moved; scrollVelocity is the speed at that moment.
 */
public interface ScrollListener {

    /**
     * @brief 列表的滑动
     * @param dx 水平距离 dy 垂直距离  scrollVelocity 当前速度
     */
    void onScroll(int dx, int dy, float scrollVelocity) ;

    /**
     * @brief 是否有惯性，以及快/慢惯性
     * */
    void onFling(int velocityX, int velocityY) ;

    /**
     * @brief 获取动画时间
     */
    long getDuration() ;

}
