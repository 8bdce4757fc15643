/*
 * Contract for a live component that hosts playback, exposing its state flags, the current player,
 * its sub-type, its player config and a release call.
 */
package app.playback;

import component.LiveComponent;

import config.PlayerConfig;

import org.jetbrains.annotations.Nullable;

import player.Player;

public interface PlaybackHost extends LiveComponent
{

    // 是否启用
    boolean isEnabled();

    // 是否正在播放
    boolean isPlaying();

    // 是否暂停
    boolean isPaused();

    // 是否直播
    boolean isLive();

    // 获取播放器实例
    @Nullable
    Player getCurrentPlayer();

    // 获取子类型
    int getSubType();

    // 播放器配置
    PlayerConfig getPlayerConfig();

    // 释放资源
    void release();

}
