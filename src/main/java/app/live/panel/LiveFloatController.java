package app.live.panel;

import android.view.View;

/**
 * A listener added with addVisibilityListener is taken off with removeVisibilityListener. The
 * other methods come in pairs: show/hide, collapse/expand, pause/resume and onEnter/onExit. clear
 * empties both the hint and the message, and restoreView takes end coordinates.
 */
public interface LiveFloatController {

    /**
     * 添加悬浮框可见性监听
     *
     * @param listener 悬浮框可见性变化监听者
     */
    void addVisibilityListener(BooleanCallback listener);

    /**
     * 设置消息文本
     *
     * @param message 文本消息
     */
    void setMessage(String message);

    /**
     * 设置提示文本
     *
     * @param hint 提示文本
     */
    void setHint(String hint);

    /**
     * 将 View 还原到目标容器中
     *
     * @param target 目标容器
     * @param x      结束时的 x 坐标
     * @param y      结束时的 y 坐标
     */
    void restoreView(View target, float x, float y);

    /**
     * 拖动过程中更新 View 位置
     *
     * @param source 拖动来源
     * @param x      x 坐标
     * @param y      y 坐标
     */
    void moveView(View source, float x, float y);

    /**
     * 显示悬浮框
     */
    void show();

    /**
     * 隐藏悬浮框
     */
    void hide();

    /**
     * 恢复浮框
     */
    void reset();

    /**
     * 最小化浮框
     */
    void collapse();

    /**
     * 展开浮框
     */
    void expand();

    /**
     * 移除浮框
     */
    void dismiss();

    /**
     * 浮框是否已展开
     *
     * @return true 为已展开
     */
    boolean isExpanded();

    /**
     * 设置悬浮框是否可以拦截触摸事件
     *
     * @param touchable true 允许接收触摸事件
     */
    void setInteractive(boolean touchable);

    /**
     * 设置悬浮框是否启用
     *
     * @param enabled true 为启用
     */
    void setEnabled(boolean enabled);

    /**
     * 进入后台
     */
    void onEnter();

    /**
     * 回到前台
     */
    void onExit();

    /**
     * 暂停悬浮框控制
     */
    void pause();

    /**
     * 恢复悬浮框控制
     */
    void resume();

    /**
     * 清空 Hint 和 Message
     */
    void clear();

    /**
     * 刷新浮框
     */
    void refresh();

    /**
     * remove listener.
     *
     * @param listener the listener
     */
    void removeVisibilityListener(BooleanCallback listener);
}
