/*
 * Holds the settings and counters for judging scroll speed as fast or slow and for notifying a
 * ScrollVelocityListener. The constructor stores and logs the fast and slow thresholds and the
 * sample count. The counters and timestamp start at zero, and isDecelerating starts false.
 */
package app.comment.animator;

import com.kwai.robust.PatchProxy;

import logging.DeviceInfoUtils;

public class ScrollVelocityTracker {
    public int fastThreshold;      // 快速滚动速度阈值
    public int slowThreshold;     // 减速速度阈值
    public int sampleCount;                   // 需要采样的滚动事件数量
    public ScrollVelocityListener listener;
    public int sampleIndex = 0;               // 采样计数器
    public boolean isDecelerating = false;    // 当前是否处于减速状态
    public int slowCount = 0;       // 减速状态持续检查次数
    public long lastTimeMillis = 0;
    public int velocitySum = 0;
    /**
     * 滚动速度变化监听器
     */
    public interface ScrollVelocityListener {
        void onSlowScroll();
        void onFastScroll();
    }

    /**
     * Replaces any earlier listener; passing null leaves no receiver.
     */
    public void setListener(ScrollVelocityListener listener) {
        this.listener=listener;
    }

    // 构造方法
    public ScrollVelocityTracker(int fastThreshold, int slowThreshold, int sampleCount) {
        // If the patch proxy handles construction, the thresholds and sample count stay zero.
        if(PatchProxy.applyVoidIntIntInt(ScrollVelocityTracker.class,"1",this,fastThreshold,slowThreshold,sampleCount)){
            return;
        }
        this.fastThreshold = fastThreshold;
        this.slowThreshold = slowThreshold;
        this.sampleCount = sampleCount;
        DeviceInfoUtils.getInstance().logDebug("ScrollVelocityTracker", "fastThreshold:"+fastThreshold+" slowThreshold:"+slowThreshold+" sampleCount:"+sampleCount);

    }


}
