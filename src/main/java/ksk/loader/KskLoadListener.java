/*
 * Callback interface with paired start and completion hooks for each loading stage, from setup
 * through memory, database, require check, require, air and air interface; LoadAssetObservable
 * hands its listener to the load callbacks it builds.
 */
package ksk.loader;

import com.kwai.kop.pecan.model.KskException;

import org.jetbrains.annotations.Nullable;

/**
 * Resource request status callback
 */

public interface KskLoadListener {
  void onSetupStart();

  void onSetupCompleted(@Nullable KskException exception);

  void onLoadFromMemoryStart();

  void onLoadFromMemoryCompleted(@Nullable KskException exception);

  void onLoadFromDbStart();

  void onLoadFromDbCompleted(@Nullable KskException exception);

  void onRequireCheckStart();

  void onRequireCheckCompleted(@Nullable KskException exception);

  void onRequireStart();

  void onRequireCompleted(@Nullable KskException exception);

  void onLoadFromAirStart();

  void onLoadFromAirCompleted(@Nullable KskException exception);

  void onAirInterfaceStart();

  void onAirInterfaceCompleted(@Nullable KskException exception);
}
