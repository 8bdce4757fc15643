package network.keyconfig;

/**
 * Names the key-config network models' Stag factory registration in GsonRegistry, for the patch hook.
 */
public final class KeyConfigNetworkStag {

    private KeyConfigNetworkStag() {
    }
}
