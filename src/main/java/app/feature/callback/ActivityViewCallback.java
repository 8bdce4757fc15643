package app.feature.callback;

import android.view.View;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Activity 视图回调。
 */
public interface ActivityViewCallback extends Readiness {

    /**
     * 视图回调通知。
     *
     * @param activity Activity 实例（非空）
     * @param rootView 视图（可能为空）
     */
    void onActivityView(@NotNull GifshowActivity activity, @Nullable View rootView);
}
