/*
 * Extends the base ad callback with live-stream goods hooks. One starts the goods logic for a
 * photo card. The other looks up goods details by product serial id and may return null.
 */
package ads.callback;

import com.kuaishou.android.model.ads.PhotoAdvertisement;

import app.photo.PhotoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveGoodsListener extends BaseAdCallback {

    /**
     * 触发直播商品逻辑
     *
     * @param photoProvider 当前视频卡片
     */
    void onGoodsRequested(@NotNull PhotoProvider photoProvider);

    /**
     * 获取直播商品详情
     */
    @Nullable
    PhotoAdvertisement.LiveGoodsInfo getLiveGoodsInfo(@NotNull PhotoProvider photoProvider,
            @NotNull String ecProductSerialId);
}
