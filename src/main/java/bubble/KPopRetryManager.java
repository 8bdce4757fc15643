/*
 * Runs per-key retry timers for bubbles. schedule stores a weak reference to the bubble's params,
 * works out a retry limit and interval, and starts a RetryTimer whose RetryTask raises the key's
 * count and shows the bubble again. The three maps share keys. A key stops retrying when its count
 * reaches the limit, when its params have been collected, or when no positive limit and interval
 * are set; in each case removeBuilderRef passes null to the listener's onCancel. onBackground and
 * onForeground pause and resume every stored timer, and release empties all three maps.
 */
package bubble;

import com.kwai.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

import kkbubble.KkBubbleParams;
import config.ConfigCenter;
import bubble2.BubbleParams;
import retry.RetryConfig;
import retry.RetryPolicy;
import utils.RetryTimer;

@SourceDebugExtension("SMAP\nKPopRetryManagerImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KPopRetryManagerImpl.kt\ncom/example/activity/popbubble/KPopRetryManagerImpl\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,120:1\n1863#2,2:121\n1863#2,2:123\n1863#2,2:125\n1863#2,2:127\n*S KotlinDebug\n*F\n+ 1 KPopRetryManagerImpl.kt\ncom/example/activity/popbubble/KPopRetryManagerImpl\n*L\n44#1:121,2\n48#1:123,2\n58#1:125,2\n64#1:127,2\n*E\n")
public class KPopRetryManager implements KPopRetryController {

    /**
     * Weak references keep a pending retry from holding a bubble's params alive; if the params are
     * collected, the key is dropped on its next schedule.
     */
    @NotNull
    public Map<String, WeakReference<BubbleParams>> builderRefs;
    /**
     * Holds at most one timer per key, because schedule runs cancelTask, which pauses and removes
     * the old timer, before it puts a new one.
     */
    @NotNull
    public Map<String, RetryTimer> retryTasks;
    /**
     * Counts how often RetryTask has run for each key. schedule compares this count with the
     * limit. Entries are removed only by cancelRetry, clearKey and release, so stopping at the
     * limit keeps the count.
     */
    @NotNull
    public Map<String, Integer> retryCounts;

    public KPopRetryManager() {
        if (!PatchProxy.applyVoid(this, KPopRetryManager.class, "1")) {
            this.builderRefs = new LinkedHashMap<>();
            this.retryTasks = new LinkedHashMap<>();
            this.retryCounts = new LinkedHashMap<>();
        }
    }

    @Override
    public void onBackground() {
        // Timers are paused but stay in the map so that onForeground can resume the same ones;
        // null values are skipped.
        if (!PatchProxy.applyVoid(this, KPopRetryManager.class, "8")) {
            Iterator iterator = this.retryTasks.values().iterator();

            while(iterator.hasNext()) {
                RetryTimer timer = (RetryTimer)iterator.next();
                if (timer != null) {
                    timer.pause();
                }
            }

        }
    }

    @Override
    public void onForeground() {
        if (!PatchProxy.applyVoid(this, KPopRetryManager.class, "7")) {
            Iterator iterator = this.retryTasks.values().iterator();

            while(iterator.hasNext()) {
                RetryTimer timer = (RetryTimer)iterator.next();
                if (timer != null) {
                    timer.resume();
                }
            }

        }
    }

    @Override
    public void release() {
        // Timers are stopped by pausing them, then the timer map is cleared before the params are
        // dealt with.
        if (!PatchProxy.applyVoid(this, KPopRetryManager.class, "6")) {
            // 取消所有重试任务。
            Iterator iterator = this.retryTasks.values().iterator();

            while(iterator.hasNext()) {
                RetryTimer timer = (RetryTimer)iterator.next();
                if (timer != null) {
                    timer.pause();
                }
            }

            this.retryTasks.clear();
            // The loop runs over a copy because removeBuilderRef removes entries from builderRefs.
            // Only params that are KkBubbleParams pass through removeBuilderRef, which fires their
            // listener's onCancel; other entries are just dropped by the clear that follows.
            iterator = new ArrayList<>(this.builderRefs.values()).iterator();

            while(iterator.hasNext()) {
                WeakReference ref = (WeakReference)iterator.next();
                KkBubbleParams callbackBuilder = null;
                Object referent = ref.get();
                if (referent instanceof KkBubbleParams) {
                    callbackBuilder = (KkBubbleParams)referent;
                }

                if (callbackBuilder != null) {
                    this.removeBuilderRef(callbackBuilder.getKey());
                }
            }

            this.builderRefs.clear();
            this.retryCounts.clear();
        }
    }


    /**
     * Pauses and removes only the timer and leaves the params reference and the count, so schedule
     * can replace the timer without losing the retry count.
     */
    public final void cancelTask(String key) {
        if (!PatchProxy.applyVoidOneRefs(key, this, KPopRetryManager.class, "10")) {
            RetryTimer task = this.retryTasks.get(key);
            if (task != null) {
                task.pause();
                this.retryTasks.remove(key);
            }

        }
    }

    /**
     * Drops the key from all three maps without calling the listener. clearKey differs only in
     * going through removeBuilderRef, so a live listener there gets onCancel.
     */
    @Override
    public void cancelRetry(@NotNull String key) {
        if (!PatchProxy.applyVoidOneRefs(key, this, KPopRetryManager.class, "5")) {
            RetryTimer task = this.retryTasks.get(key);
            if (task != null) {
                task.pause();
            }

            this.retryTasks.remove(key);
            this.builderRefs.remove(key);
            this.retryCounts.remove(key);
        }
    }

    @Override
    public void removeBuilderRef(@NotNull String key) {
        // When the params are still reachable and have a listener, onCancel(null) is called before
        // the entry is removed; an absent or collected entry is simply removed.
        if (!PatchProxy.applyVoidOneRefs(key, this, KPopRetryManager.class, "3")) {
            WeakReference<BubbleParams> ref = this.builderRefs.get(key);
            if (ref != null) {
                BubbleParams bubbleParams = ref.get();
                if (bubbleParams != null) {
                    BubbleListener resultListener = bubbleParams.getListener();
                    if (resultListener != null) {
                        resultListener.onCancel(null);
                    }
                }
            }


            this.builderRefs.remove(key);
        }
    }

    @Override
    public void clearKey(@NotNull String key) {
        if (!PatchProxy.applyVoidOneRefs(key, this, KPopRetryManager.class, "4")) {
            RetryTimer task = this.retryTasks.get(key);
            if (task != null) {
                task.pause();
            }

            this.retryTasks.remove(key);
            this.removeBuilderRef(key);
            this.retryCounts.remove(key);
        }
    }

    @Override
    public void schedule(final @NotNull String key, @Nullable RetryPolicy retryConfig, @NotNull BubbleParams bubbleParams) {
        // The params are registered first. The rest is skipped when PatchProxy handles the second
        // call, and then only the reference stays stored.
        if (!PatchProxy.applyVoidThreeRefs(key, retryConfig, bubbleParams, this, KPopRetryManager.class, "2")) {
            // Stored before the checks so that the builder lookup further down finds it; any older
            // reference for the key is replaced.
            this.builderRefs.put(key, new WeakReference<>(bubbleParams));
            if (!PatchProxy.applyVoidTwoRefs(key, retryConfig, this, KPopRetryManager.class, "9")) {
                // 在安排新重试前，先取消该 key 旧的重试。
                this.cancelTask(key);
                // Policy values override the remote config only when they are positive. Example:
                // remote 3 times and interval 2000 with a policy of 0 times and interval 500 gives
                // 3 times at 500. A missing config with a null policy gives 0 and 0, which cancels
                // the key.
                RetryConfig remoteConfig = ConfigCenter.get(RetryConfig.class);
                int retryTimes = remoteConfig != null ? remoteConfig.getRetryTimes() : 0;
                int policyRetryTimes;
                if (retryConfig != null) {
                    policyRetryTimes = retryConfig.getRetryTimes();
                } else {
                    policyRetryTimes = 0;
                }
                if (policyRetryTimes > 0) {
                    retryTimes = policyRetryTimes;
                }

                long retryInterval = remoteConfig != null ? remoteConfig.getRetryInterval() : 0L;
                long policyRetryInterval;
                if (retryConfig != null) {
                    policyRetryInterval = retryConfig.getRetryInterval();
                } else {
                    policyRetryInterval = 0L;
                }
                if (policyRetryInterval > 0L) {
                    retryInterval = policyRetryInterval;
                }

                // The interval and the limit must both be positive; otherwise the timer is
                // cancelled and the listener is notified through removeBuilderRef.
                if (retryInterval > 0L && retryTimes > 0) {
                    Integer currentCount = this.retryCounts.get(key);
                    int count;
                    if (currentCount != null) {
                        count = currentCount;
                    } else {
                        count = 0;
                    }

                    // With a limit of 3, runs happen at counts 0, 1 and 2; once three runs have
                    // raised the count to 3, the next schedule stops the key.
                    if (count >= retryTimes) {
                        this.cancelTask(key);
                        this.removeBuilderRef(key);
                    } else {
                        WeakReference<BubbleParams> ref = this.builderRefs.get(key);
                        // The params are read back through the weak reference; if they are already
                        // collected, the key is cancelled instead of started.
                        BubbleParams builder = ref != null ? ref.get() : null;
                        if (builder == null) {
                            this.cancelTask(key);
                            this.removeBuilderRef(key);
                        } else {
                            // The RetryTask holds the manager, key and params; when the timer
                            // fires it raises the count and shows the bubble.
                            RetryTimer task = new RetryTimer(retryInterval, new RetryTask(this, key, builder));

                            this.retryTasks.put(key, task);

                            RetryTimer task2 = this.retryTasks.get(key);
                            if (task2 != null) {
                                task2.start();
                            }

                        }
                    }
                } else {
                    this.cancelTask(key);
                    this.removeBuilderRef(key);
                }
            }
        }
    }


}
