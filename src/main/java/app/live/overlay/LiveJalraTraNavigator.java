package app.live.overlay;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.factory.Readiness;

import callback.ResultCallback;

import com.kwai.feature.api.live.base.service.slideplay.LiveSlidePlayEnterParam;
import com.velbeno.gifshow.activity.GifshowActivity;

import androidx.annotation.NonNull;

/**
 * There are two entry paths. enterJalraTraWithRequest carries a requestCode and enterJalraTra
 * has none, so only the former can be tied to a result. startJalraTraActivity also needs a
 * request code. resolveIntent delivers its outcome through a ResultCallback<Intent, Void> rather
 * than a return value.
 */
public interface LiveJalraTraNavigator extends Readiness {

    /**
     * 进入直播滑动播放页
     *
     * @param activity 宿主 Activity
     * @param param    进入参数
     * @param requestCode 跳转请求码
     */
    void enterJalraTraWithRequest(@NonNull GifshowActivity activity, @NonNull LiveSlidePlayEnterParam param, int requestCode);

    /**
     * 处理 Intent 回调
     *
     * @param activity  上下文
     * @param listener  回调
     */
    void resolveIntent(@NonNull Context activity, @NonNull ResultCallback<Intent, Void> listener);

    /**
     * 获取当前滑动播放的 Fragment
     *
     * @return 当前 JalraTra Fragment
     */
    Fragment getJalraTraFragment();

    /**
     * 进入直播滑动播放页
     *
     * @param activity 宿主 Activity
     * @param param    进入参数
     */
    void enterJalraTra(@NonNull GifshowActivity activity, @NonNull LiveSlidePlayEnterParam param);

    /**
     * 启动 JalraTra Activity
     *
     * @param activity     source GifshowActivity
     * @param intent       JalraTraActivity intent
     * @param requestCode  request code
     */
    void startJalraTraActivity(@NonNull GifshowActivity activity, @NonNull Intent intent, int requestCode);
}
