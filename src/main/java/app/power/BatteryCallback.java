package app.power;

import com.kwai.library.wolverine.elements.battery.helper.BatteryStatus;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for battery monitoring: start, stop, and every new BatteryStatus.
 */
@Metadata
public interface BatteryCallback {

  void onStart();

  void onStop();

  void onStatusChanged(@NotNull BatteryStatus batteryStatus);
}
