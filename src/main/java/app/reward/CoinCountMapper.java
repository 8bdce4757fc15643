/*
 * Maps one gift item to its coin value, num times ksCoin with negatives clamped to 0, for
 * RewardCoinSum's reduction. When deduplicate is set, the item's id is also recorded in the shared
 * seenIds set.
 */
package app.reward;

import app.model2.GiftItem;

import io.reactivex.functions.Function;

import java.util.Set;

public final class CoinCountMapper implements Function {

    public final boolean deduplicate;

    /**
     * Shared across one pass, so each id is recorded once.
     */
    public final Set seenIds;

    public CoinCountMapper(boolean deduplicate, Set seenIds){
        this.deduplicate = deduplicate;
        this.seenIds = seenIds;
    }

    @Override
    public Object apply(Object obj) {
        GiftItem giftItem = (GiftItem) obj;
        Long count;
        if (deduplicate) {
            // For example, num 3 and ksCoin 10 give 30.
            long coins = giftItem.num * giftItem.ksCoin;
            if (!seenIds.contains(giftItem.id)) {
                seenIds.add(giftItem.id);
            }
            // Clamping keeps negative products out of the sum: num -1 and ksCoin 5 give 0.
            count = Math.max(coins, 0L);
        } else {
            count = Math.max(giftItem.num * giftItem.ksCoin, 0L);
        }
        return count;

    }
}
