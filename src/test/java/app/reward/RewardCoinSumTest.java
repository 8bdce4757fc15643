/*
 * Checks gift coin totals. It covers gifts without times, gifts with times under both the plain
 * and the blocking sum, and an empty or null list.
 */
package app.reward;

import static org.junit.Assert.assertEquals;

import app.model2.GiftItem;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RewardCoinSumTest {
    @Test
    public void sumsTheCoinsOfGiftsWithDifferentIds() {
        // Both gifts pass 1 as the second argument, so the total is just 3 + 4 = 7.
        GiftItem a = new GiftItem(1L, 1, 3L, 0L, 0L, 0);
        GiftItem b = new GiftItem(2L, 1, 4L, 0L, 0L, 0);
        assertEquals(7L, RewardCoinSum.sumCoins(Arrays.asList(a, b)));
    }

    @Test
    public void giftsWithTimesSumTheirCoinsWithOrWithoutDeduplication() {
        GiftItem a = new GiftItem(1L, 2, 3L, 1767225600000L, 1765929600000L, 0);
        GiftItem b = new GiftItem(2L, 1, 4L, 1767225600000L, 1765929600000L, 0);
        // 10 is 2 × 3 + 1 × 4, so the second constructor argument multiplies the coins here.
        assertEquals(10L, RewardCoinSum.sumCoins(Arrays.asList(a, b)));
        // The blocking sum with false gives the same 10.
        assertEquals(10L, RewardCoinSum.sumCoinsBlocking(Arrays.asList(a, b), false));
    }

    @Test
    public void emptyOrNullListSumsToZero() {
        assertEquals(0L, RewardCoinSum.sumCoins(Collections.emptyList()));
        // Null is accepted and sums to zero, the same as an empty list.
        assertEquals(0L, RewardCoinSum.sumCoins(null));
    }
}
