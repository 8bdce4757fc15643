/*
 * Base contract for ad callbacks: each implementation says whether it accepts a given photo card.
 */
package ads.callback;

import app.photo.PhotoProvider;

import org.jetbrains.annotations.NotNull;

public interface BaseAdCallback {

    /**
     * 是否接收数据
     */
    boolean isHandled(@NotNull PhotoProvider photoProvider);
}
