package app.power;

import com.kwai.library.wolverine.elements.battery.helper.BatteryStatus;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for battery monitoring: battery okay again, battery low, and every new BatteryStatus.
 */
@Metadata
public interface BatteryCallback {

  void onBatteryOkay();

  void onBatteryLow();

  void onBatteryStatusChanged(@NotNull BatteryStatus batteryStatus);
}
