package hb;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the snapshot switch of the JS engine (a switch
 * value read as JSON); enable turns snapshots on.
 */
public class SnapshotConfig {
    public boolean enable;
}
