package app.player.callback;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

/**
 * 获取页面对应的 Activity 的接口
 */
public interface ActivityProvider {
    /**
     * 获取 Activity
     *
     * @return Activity
     */
    @Nullable
    Activity getActivity();
}
