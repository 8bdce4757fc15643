package banner;

import com.velbeno.gifshow.plugin.impl.search.BannerItemEntity;

import f0.a_2;

/**
 * Called for one banner item on exposure and on click, with its index.
 */
public interface BannerItemListener {
        void onItemExpose(int index, @a_2 BannerItemEntity entity);
        void onItemClick(int index, @a_2 BannerItemEntity entity);
}
