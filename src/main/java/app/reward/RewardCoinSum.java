/*
 * Sums the coin value of a list of gift items by streaming them through CoinCountMapper and
 * reducing with SumReducer. The calling thread blocks until the total is ready. A null or empty
 * list gives 0 without building a stream.
 */
package app.reward;

import android.annotation.SuppressLint;

import app.model2.GiftItem;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BlockingMultiObserver;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * see {@link RewardCountUpdateDelaySupplier#get()}
 */
public class RewardCoinSum {

    /**
     * Memoized, so the first get() reads the switch value from RewardCountUpdateDelaySupplier and
     * later calls return that same number.
     */
    public static final Supplier<Long> sumSupplier = Suppliers.memoize(RewardCountUpdateDelaySupplier.INSTANCE);


    /**
     * Same as sumCoinsBlocking with deduplicate set to true.
     */
    public static long sumCoins(final List<GiftItem> giftItemList){
        Object result = PatchProxy.applyOneRefs(giftItemList, null, RewardCoinSum.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
       return sumCoinsBlocking(giftItemList, true);
    }

    /**
     * 从礼物items里统计金币
     *
     * @param giftItemList items
     * @param deduplicate  是否去重
     * @return 金币数
     */
    @SuppressLint("CheckResult")
    public static long sumCoinsBlocking(final List<GiftItem> giftItemList, boolean deduplicate) {
        Object patchResult = PatchProxy.applyObjectBoolean(RewardCoinSum.class, "5", null, giftItemList, deduplicate);
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).longValue();
        }

        // Null and empty lists return 0 directly, never reaching the blocking wait.
        if (giftItemList != null && !giftItemList.isEmpty()) {

            // A new set per call keeps recorded ids from leaking between sums.
            Set singleCheckList = new HashSet<>();
            Maybe result = Observable
                    .fromIterable(giftItemList)
                    .map(new CoinCountMapper(deduplicate, singleCheckList))
                    .reduce(SumReducer.INSTANCE);

            // 阻塞等待求和结果，为空时取默认值 0
            Object defaultValue = 0L;
            // For example, items 2×5 and 1×10 map to 10 and 10, and the reduce yields 20.
            ObjectHelper.requireNonNull(defaultValue, "defaultValue is null");
            BlockingMultiObserver observer = new BlockingMultiObserver<>();
            result.subscribe(observer);
            // Waits for the sum; waiting may throw when called on a thread RxJava marks as
            // non-blocking, and errors from mapping or summing surface as unchecked exceptions.
            return (Long) observer.blockingGet(defaultValue);

        }
        return 0L;
    }



}
