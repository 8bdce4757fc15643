package com.kuaishou.krn.apm;

import java.util.List;

/** One JS jank as it is uploaded: its kind, the stack snapshot's id, the frame's time and the JS stacks. */
public class JsJankModel {

    /** One JS stack gathered while the page ran. */
    public static class JsStackItem {
    }

    public final String jankType;
    public final long snapshotId;
    public final long duration;
    public final List<JsStackItem> jsStacks;

    public JsJankModel(String jankType, long snapshotId, long duration, List<JsStackItem> jsStacks) {
        this.jankType = jankType;
        this.snapshotId = snapshotId;
        this.duration = duration;
        this.jsStacks = jsStacks;
    }
}
