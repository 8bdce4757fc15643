/*
 * Pairs a QPhoto with the ItemList it came from and stores a long cacheKey derived from that list
 * when the entry is built. The key comes from the ItemList patch hook when it supplies a value.
 * Otherwise it comes from RewardCoinSum.sumCoins over source.items. Later changes to the list do
 * not update the key.
 */
package app.photo3;

import androidx.annotation.NonNull;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.Objects;

import app.model2.ItemList;
import app.reward.RewardCoinSum;

public class PhotoEntry {

    public long cacheKey;
    public QPhoto photo;
    public ItemList source;

    public PhotoEntry(QPhoto photo, @NonNull ItemList source) {
        if (PatchProxy.applyVoidTwoRefs(photo, source, this, PhotoEntry.class, "2")) {
            return;
        }
        this.photo = photo;
        this.source = source;
        // A null source throws NullPointerException here, after photo and source have already been
        // assigned.
        Objects.requireNonNull(source);
        Object obj = PatchProxy.apply(source, ItemList.class, "4");
        if (obj != PatchProxyResult.class) {
            this.cacheKey = ((Number) obj).longValue();
        } else {
            this.cacheKey = RewardCoinSum.sumCoins(source.items);
        }
    }

}
