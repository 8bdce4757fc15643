/*
 * Builds a BridgeRegistry from the default registry plus the flywheelInvokeBridge function; each
 * get() makes a new one, which FlyWheelConfig memoizes into one shared registry.
 */
package app.flywheel.bridge;

import runtime.BridgeRegistry;

import com.google.common.base.Supplier;

public final class FlyWheelBridgeSupplier implements Supplier {
  public static final FlyWheelBridgeSupplier instance = new FlyWheelBridgeSupplier();

  @Override
  public final BridgeRegistry get() {
    BridgeRegistry bridgeRegistry = new BridgeRegistry(BridgeRegistry.DEFAULT);
    bridgeRegistry.register(FlyWheelBridges.invokeBridge);
    return bridgeRegistry;
  }
}
