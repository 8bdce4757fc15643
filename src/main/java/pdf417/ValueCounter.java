/*
 * Counts how often each integer key occurs and reports the keys that share the highest count.
 */
package pdf417;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.zxing.pdf417.PDF417Common;

/**
 * 统计值和频率
 * 取频率高的作为对应的
 */
public final class ValueCounter {

    public final Map<Integer, Integer> counts = new HashMap<>();

    /**
     * 取出现次数最多的
     */
    public int[] getMostFrequent() {
        ArrayList<Integer> keyList = new ArrayList<>();
        // Starting below any real count lets the first entry always win, and an empty map yields
        // an empty array.
        int maxCount = -1;
        for (Map.Entry<Integer, Integer> item : counts.entrySet()) {
            if (item.getValue() > maxCount) {
                //如果大于最大次数
                maxCount = item.getValue();
                //清空 keyList
                keyList.clear();
                keyList.add(item.getKey());
            } else if (item.getValue() == maxCount) {
                keyList.add(item.getKey());
            }
        }
        // All tied keys are returned in HashMap iteration order. Counts {4=2, 7=2, 9=1} give 4 and
        // 7 in unspecified order.
        return PDF417Common.toIntArray(keyList);
    }


    /**
     * 出现次数++
     *
     * @param key 按key来统计
     */
    public void increment(int key) {
        // A missing key counts as 0, so the first increment stores 1.
        Integer fromCounts = this.counts.get(key);
        int countsValue = fromCounts == null ? 0 : fromCounts;
        // 出现次数++
        countsValue++;
        this.counts.put(key, countsValue);
    }
}
