package com.kuaishou.krn.instance;

/** Builds KRN React instances; the scenes in which an instance may be snapshotted. */
public final class KrnReactInstanceBuilder {

    private KrnReactInstanceBuilder() {
    }

    public enum SnapshotScene {
        ALL
    }
}
