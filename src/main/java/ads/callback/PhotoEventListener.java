package ads.callback;

import com.velbeno.gifshow.entity.QPhoto;

import app.photo.PhotoProvider;

import org.jetbrains.annotations.NotNull;

/**
 * The cover trigger receives the whole card provider, while onPhotoClicked receives only the
 * photo.
 */
public interface PhotoEventListener extends BaseAdCallback {

    /**
     * Card 外层 ” Cover ” 区域被点击时调用
     *
     * @param photoProvider 当前被点击的视频卡片
     */
    void onEventTrigger(@NotNull PhotoProvider photoProvider);

    /**
     * 当 Photo Click 后，调用该方法
     */
    void onPhotoClicked(@NotNull QPhoto photo);
}
