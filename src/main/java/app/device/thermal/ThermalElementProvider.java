/*
 * Turns a device thermal status reading into a temperature performance item with a score. The
 * constructor fills a fixed table from status level to level name and indexes the supplied configs
 * by their value. createDataAdapter supplies the ThermalStatusAdapter that buildElement later
 * receives. buildElement reads the status, maps it to a name, and looks up that name's config
 * score.
 */
package app.device.thermal;

import android.util.SparseArray;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.kwai.library.wolverine.entity.ElementType;

import adapter.DataAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import metrics.PageMetrics;
import metrics.PerformanceItem;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.RangesKt;

public final class ThermalElementProvider extends evaluator.TypePerformanceEvaluator {
    public static final Companion Companion = new Companion();

    /**
     * Levels 4, 5 and 6 all share "Critical"; buildElement falls back to "Normal" for any level
     * not in the table.
     */
    public final SparseArray<String> levelNames;
    /**
     * If two configs have the same value, the later one replaces the earlier; insertion order is
     * kept.
     */
    public final Map<String, TemperaturePerformanceItemConfig> configByKey;

    @Override
    public DataAdapter createDataAdapter() {
        return new ThermalStatusAdapter();
    }

    public ThermalElementProvider(@NotNull List<TemperaturePerformanceItemConfig> _config) {
        super(ElementType.TEMPERATURE);

        // Thermal status level -> key of the matching score config
        SparseArray<String> sparseArray = new SparseArray<>();
        sparseArray.put(0, "Normal");
        sparseArray.put(1, "Fair");
        sparseArray.put(2, "Moderate");
        sparseArray.put(3, "Serious");
        sparseArray.put(4, "Critical");
        sparseArray.put(5, "Critical");
        sparseArray.put(6, "Critical");
        this.levelNames = sparseArray;

        Iterable iterable = _config;
        // Initial capacity comes from the list size, with a floor of 16.
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (Object obj : iterable) {
            linkedHashMap.put(((TemperaturePerformanceItemConfig) obj).getValue(), obj);
        }
        this.configByKey = linkedHashMap;
    }

    @Override
    public PerformanceItem buildElement(DataAdapter dataAdapter) {
        // The cast expects the adapter made by createDataAdapter; any other adapter type throws
        // ClassCastException.
        ThermalStatusAdapter thermalStatusAdapter = (ThermalStatusAdapter) dataAdapter;
        // Example: status 5 gives "Critical", and the score is the "Critical" config's score, or
        // Integer.MAX_VALUE if no config has that value; status 9 falls back to "Normal".
        return new PerformanceItem(getElementType(),
                new PageMetrics("device_temperature", this.levelNames.get(thermalStatusAdapter.thermalStatus, "Normal")),
                this.configByKey.get(this.levelNames.get(thermalStatusAdapter.thermalStatus, "Normal")) != null ? this.configByKey.get(this.levelNames.get(thermalStatusAdapter.thermalStatus, "Normal")).getScore() : Integer.MAX_VALUE);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
