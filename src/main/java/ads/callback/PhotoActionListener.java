package ads.callback;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.photo.PhotoProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations also answer isHandled from BaseAdCallback, and receive every action argument
 * non-null as annotated.
 */
public interface PhotoActionListener extends BaseAdCallback {

    /**
     * @param photoProvider 当前视频卡片
     * @param author        当前视频作者
     */
    void onUserAction(@NotNull PhotoProvider photoProvider, @NotNull User author,
            @NotNull BaseFragment fragment);

    /**
     * Photo 状态发生变化
     *
     * @param photo  当前视频数据
     * @param isDeal true - 处理；false - 取消处理
     */
    void onPhotoStateChanged(@NotNull QPhoto photo, boolean isDeal);
}
