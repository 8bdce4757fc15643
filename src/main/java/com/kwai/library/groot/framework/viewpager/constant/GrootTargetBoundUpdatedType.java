package com.kwai.library.groot.framework.viewpager.constant;

/** When a slide pager takes its adapter's new first and last positions. */
public enum GrootTargetBoundUpdatedType {
    /** At once. */
    IMMEDIATELY,
    /** Once the current scroll has come to rest (at once when the pager is idle). */
    ON_SCROLL_END
}
