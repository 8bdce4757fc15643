package upgradebridge;

import bridge.BridgeCallback;

import com.kwai.component.upgrade.UpgradeChecker;

/** Hands the outcome of an upgrade check to the JS bridge call that asked for it. */
public final class UpgradeBridgeCallback implements UpgradeChecker.UpgradeListener {
    private final BridgeCallback<Object> bridgeCallback;

    public UpgradeBridgeCallback(BridgeCallback<Object> bridgeCallback) {
        this.bridgeCallback = bridgeCallback;
    }

    @Override
    public void onChecked(boolean hasUpgrade) {
        if (bridgeCallback != null) {
            bridgeCallback.onSuccess(hasUpgrade);
        }
    }
}
