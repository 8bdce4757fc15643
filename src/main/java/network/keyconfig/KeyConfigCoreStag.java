package network.keyconfig;

/**
 * Names the key-config core models' Stag factory registration in GsonRegistry, for the patch hook.
 */
public final class KeyConfigCoreStag {

    private KeyConfigCoreStag() {
    }
}
