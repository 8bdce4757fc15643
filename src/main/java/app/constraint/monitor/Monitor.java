package app.constraint.monitor;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 监听事件，去处重复设置&移除监听器
 */
@kotlin.Metadata
public interface Monitor<T extends MonitorListener> {

    /**
     * 移除事件监听器
     */
    void removeListener(@NotNull T listener);

    /**
     * 添加事件监听器
     */
    void addListener(@NotNull T listener);

    /**
     * 当前存在的监听器
     */
    @NotNull
    ArrayList<T> getListeners();

    /**
     * 开始监听
     */
    void start();

    /**
     * 停止监听
     */
    void stop();

    /**
     * 是否正在监听
     */
    boolean isRunning();

    /**
     * 设置监听状态
     * */
    void setRunning(boolean running);
}
