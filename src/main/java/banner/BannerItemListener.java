/*
 * Receives a banner item's index and non-null entity when it is exposed or clicked.
 */
package banner;

import com.velbeno.gifshow.plugin.impl.search.BannerItemEntity;

import androidx.annotation.NonNull;

public interface BannerItemListener {
        void onItemExpose(int index, @NonNull BannerItemEntity entity);
        void onItemClick(int index, @NonNull BannerItemEntity entity);
}
