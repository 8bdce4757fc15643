package com.kuaishou.krn.instance;

/** How far a KRN JS instance has come, in lifecycle order. */
public enum KrnReactInstanceState {
    CREATED,
    READY,
    /** It has served a page and keeps that page's state. */
    DIRTY,
    /** Its engine failed; it runs no more pages. */
    ERROR;

    public boolean isAtMost(KrnReactInstanceState state) {
        return compareTo(state) <= 0;
    }

    public boolean isAtLeast(KrnReactInstanceState state) {
        return compareTo(state) >= 0;
    }
}
