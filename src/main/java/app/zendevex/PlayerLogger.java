package app.zendevex;

import androidx.annotation.NonNull;

/**
 * 提供视频播放质量数据收集
 * 
 */
public interface PlayerLogger {
    /**
     * 设置视频的duration
     *
     * @param duration 视频的duration
     */
    void setDuration(long duration);
    /**
     * 设置播放会话id
     *
     * @param id 播放会话
     */
    void setSessionUuid(String id);

    /**
     * 设置播放类型
     *
     * @param type  播放类型
     */
    void setMediaType(int type);

    /**
     * 设置资源id
     *
     * @param id 资源id
     */
    void setResourceId(@NonNull String id);

    /**
     * 标志这次播放是最后一次重试播放
     */
    void setLastRetryPlay();
}
