/*
 * Persists trace configuration and usage counters as Java-serialized files in the app's files
 * directory, and picks the active TraceConfigModel from numbered sources. Each source is stored as
 * s_<source>.os. orderPriority maps an order index to a source number, and getConfigByOrder walks
 * the indices in ascending order, keeping the first config that TraceConfigValidator accepts. The
 * result is cached in currentConfig until saveSourceConfig or setOrder sets isDirty. Counters live
 * in a map that is loaded lazily from counter.os and written back after every increment.
 */
package app.trace.model;

import android.util.Log;

import com.kwai.performance.fluency.trace.monitor.TraceState;
import com.kwai.performance.fluency.trace.monitor.config.KeepPushPerformanceModel;
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.monitor.AppContext;
import app.trace.config.TraceConfigValidator;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class TraceConfigStore {
    public static final TraceConfigStore INSTANCE = new TraceConfigStore();
    public static Map<String, Integer> counterMap;
    /**
     * Starts true, so the first getConfigByOrder call reads from disk.
     */
    public static boolean isDirty = true;
    // order index -> config source
    public static Map<Integer, Integer> orderPriority = MapsKt.mutableMapOf(
            new Pair[]{TuplesKt.to(1, 2), TuplesKt.to(2, 1), TuplesKt.to(3, 3), TuplesKt.to(4, 4)}
    );
    /**
     * Holds the last result of the source walk. Each source tried overwrites it, including null or
     * invalid ones.
     */
    public static TraceConfigModel currentConfig;

    @Nullable
    public final KeepPushPerformanceModel getKeepPushModel() {
        try {
            // Any read or cast failure, including a file holding a different type, is caught and
            // turns into null.
            return (KeepPushPerformanceModel) readObject("keep.meta");
        } catch (Throwable t) {
            Log.getStackTraceString(t);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final TraceConfigModel getConfigByOrder() {
        // A clean cache returns the previous result, which may be null, without touching disk.
        if (!isDirty) {
            Intrinsics.stringPlus("getConfigByOrder 无配置改变 currentState:", TraceState.INSTANCE.getState());
            return currentConfig;
        }
        TraceConfigModel config = null;
        // Even when dirty, an existing config is kept while a trace is about to begin, running, or
        // about to end. isDirty stays true, so a save made during those states takes effect on the
        // first call outside them.
        if (currentConfig != null && (TraceState.INSTANCE.getState() == TraceState.State.BEFORE_BEGIN_TRACE || TraceState.INSTANCE.getState() == TraceState.State.AFTER_BEGIN_TRACE || TraceState.INSTANCE.getState() == TraceState.State.BEFORE_END_TRACE)) {
            Intrinsics.stringPlus("getConfigByOrder 无配置改变 currentState:", TraceState.INSTANCE.getState());
            return currentConfig;
        }

        // Builds a text form of the current order; for the default map this is "[2, 1, 3, 4, ]".
        String orderText = "[";
        Iterator<Integer> keyIterator = CollectionsKt.sorted(CollectionsKt.toList(orderPriority.keySet())).iterator();
        while (keyIterator.hasNext()) {
            int orderKey = ((Number) keyIterator.next()).intValue();
            orderText = orderText + orderPriority.get(orderKey) + ", ";
        }
        String ping = Intrinsics.stringPlus(orderText, "]");
        new StringBuilder().append("[getConfigByOrder] 当前key顺序:").append(CollectionsKt.sorted(CollectionsKt.toList(orderPriority.keySet()))).append(" 优先级顺序:").append(ping);

        // Keys are sorted, so the walk follows the order index rather than the map's insertion
        // order.
        Iterator<Integer> priorityIterator = CollectionsKt.sorted(CollectionsKt.toList(orderPriority.keySet())).iterator();

        // take the first valid config in priority order
        while (priorityIterator.hasNext()) {
            int orderKey = ((Number) priorityIterator.next()).intValue();
            Integer source = orderPriority.get(orderKey);

            // The four branches differ only in the source number: load the source, store it in
            // currentConfig, and stop at the first config that validates. A null or invalid config
            // leaves currentConfig set to it while the walk goes on. Source numbers outside 1 to 4
            // are skipped.
            if (source != null && source == 2) {
                config = (TraceConfigModel) loadSourceConfig(2);
                currentConfig = config;
                if (config == null || !TraceConfigValidator.isValid(config)) {
                    continue;
                }
                break;
            }

            if (source != null && source == 1) {
                config = (TraceConfigModel) loadSourceConfig(1);
                currentConfig = config;
                if (config == null || !TraceConfigValidator.isValid(config)) {
                    continue;
                }
                break;
            }

            if (source != null && source == 3) {
                config = (TraceConfigModel) loadSourceConfig(3);
                currentConfig = config;
                if (config == null || !TraceConfigValidator.isValid(config)) {
                    continue;
                }
                break;
            }

            if (source != null && source == 4) {
                config = (TraceConfigModel) loadSourceConfig(4);
                currentConfig = config;
                if (config == null || !TraceConfigValidator.isValid(config)) {
                    continue;
                }
                break;
            }

        }
        // Source 1 is read again, without validation, only when currentConfig is still null after
        // the walk, for example when the order map is empty.
        if (currentConfig == null) {
            currentConfig = (TraceConfigModel) loadSourceConfig(1);
        }
        if (currentConfig != null) {
            Intrinsics.stringPlus("config = ", GsonHolder.getGson().toJson(currentConfig));
        }
        // Cleared even when the result is null, so later calls keep returning it until a save or
        // setOrder.
        isDirty = false;
        return currentConfig;
    }

    /**
     * Returns null when the file is absent; otherwise it deserializes one object. The cast to T is
     * unchecked, so a type mismatch only fails where the caller uses the value. Exceptions go
     * through rethrow, so I/O failures reach the caller unwrapped.
     */
    public final <T> T readObject(String file) {
        try {
            File dest = new File(AppContext.get().getFilesDir(), file);
            if (dest.exists()) {
                try (FileInputStream fis = new FileInputStream(dest);
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    T restored = (T) ois.readObject();
                    ois.close();
                    fis.close();
                    return restored;
                }
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    /**
     * Loads the counter map from counter.os on first use, or starts an empty one if the file is
     * missing. A missing key reads as 0. Read failures propagate to the caller.
     */
    public final int getCounter(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (counterMap == null) {
            counterMap = (Map) readObject("counter.os");
        }
        if (counterMap == null) {
            counterMap = new LinkedHashMap<>();
        }
        Map<String, Integer> array = counterMap;
        Intrinsics.checkNotNull(array);

        if (!array.containsKey(key)) {
            return 0;
        }

        Map<String, Integer> instance = counterMap;
        Object num = instance.get(key);
        Intrinsics.checkNotNull(num);
        return ((Number) num).intValue();
    }

    public final void deleteFile(String file) {
        File dest = new File(AppContext.get().getFilesDir(), file);
        dest.delete();
    }

    @JvmStatic
    public static final void deleteSourceConfig(int source) {
        // Removes the file that saveSourceConfig writes for the same source number; isDirty is
        // left as it is.
        INSTANCE.deleteFile("s_" + source + ".os");
    }


    /**
     * Uses the same lazy load as getCounter. A missing key starts at 1; otherwise the value goes
     * up by one, for example from 3 to 4. The whole map is rewritten to counter.os on each call,
     * and write failures propagate.
     */
    public final void incrementCounter(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (counterMap == null) {
            counterMap = (Map) readObject("counter.os");
        }
        if (counterMap == null) {
            counterMap = new LinkedHashMap<>();
        }
        Map<String, Integer> array = counterMap;
        Intrinsics.checkNotNull(array);

        if (!array.containsKey(key)) {
            Map<String, Integer> instance = counterMap;
            instance.put(key, 1);
        } else {
            Map<String, Integer> instance = counterMap;
            Integer num = counterMap.get(key);

            // A key present with a null value is counted as 0, so it becomes 1.
            instance.put(key, (num == null ? 0 : (int) num) + 1);
        }
        writeObject("counter.os", counterMap);
    }

    @JvmStatic
    @Nullable
    public static final <T> T loadSourceConfig(int source) {
        try {
            return TraceConfigStore.INSTANCE.readObject("s_" + source + ".os");
        } catch (Throwable error) {
            Intrinsics.stringPlus("getConfig(source:Int):", Log.getStackTraceString(error));
            return null;
        }
    }

    /**
     * Replaces the whole order with indices starting at 0. For example, setOrder(3, 1) maps 0 to 3
     * and 1 to 1, so source 3 is tried first. A repeated source is tried more than once.
     */
    public final void setOrder(@NotNull int... orderList) {
        Intrinsics.checkNotNullParameter(orderList, "orderList");
        orderPriority.clear();
        int i = 0;
        for (int key : orderList) {
            orderPriority.put(i, key);
            i++;
        }
        isDirty = true;
    }

    @JvmStatic
    public static final void saveSourceConfig(int source, @NotNull TraceConfigModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        TraceConfigStore store = INSTANCE;
        isDirty = true;
        GsonHolder.getGson().toJson(model);
        model.source = source;
        store.writeObject("s_" + source + ".os", model);
    }


    /**
     * Any existing file is deleted before writing, so a failure partway through leaves no earlier
     * copy. Exceptions propagate unchecked.
     */
    public final <T> void writeObject(String file, T value) {
        try {
            File dest = new File(AppContext.get().getFilesDir(), file);
            if (dest.exists()) {
                dest.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(dest);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(value);
                oos.close();
                fos.close();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
