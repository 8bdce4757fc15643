/*
 * Checks how ThermalElementProvider turns the device's thermal status into a scored temperature
 * PerformanceItem, using a list of configs that pair a level name with a score.
 */
package app.device.thermal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;

import com.kwai.library.wolverine.entity.ElementType;

import java.util.Arrays;

import metrics.PerformanceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThermalElementProviderTest {

    @Test
    public void theThermalLevelIsScoredByItsConfig() {
        PowerManager powerManager = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        // The PowerManager shadow from Robolectric now reports MODERATE as the current thermal
        // status.
        shadowOf(powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_MODERATE);
        // Two configs share the name Moderate, with 70 listed before 60.
        ThermalElementProvider provider = new ThermalElementProvider(Arrays.asList(
                new TemperaturePerformanceItemConfig("Normal", 100),
                new TemperaturePerformanceItemConfig("Moderate", 70),
                new TemperaturePerformanceItemConfig("Moderate", 60)));

        PerformanceItem item = provider.createItem();
        assertEquals(ElementType.TEMPERATURE, item.elementType);
        assertEquals("device_temperature", item.metrics.name);
        assertEquals("Moderate", item.metrics.value);
        // Both Moderate configs match the level, and the score comes out as 60, the second and
        // lower one.
        assertEquals(60, item.score);

        // Levels 4 to 6 are all "Critical", which has no config here.
        ThermalStatusAdapter adapter = new ThermalStatusAdapter();
        // buildElement reads the status from the adapter passed in rather than from PowerManager,
        // so setting the field is enough.
        adapter.thermalStatus = PowerManager.THERMAL_STATUS_SHUTDOWN;
        PerformanceItem critical = provider.buildElement(adapter);
        assertEquals("Critical", critical.metrics.value);
        // A level with no matching config scores Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, critical.score);
    }
}
