package com.kuaishou.eve.kit.api.init;

/**
 * What to do with work that arrives before the eve kit is ready: queue it as a positive or a
 * negative request for its key (a later one of the other kind cancels it), or drop it.
 */
public enum Op {
    POSITIVE,
    NEGATIVE,
    DISCARD_NOT_READY
}
