package com.kuaishou.krn.apm.fps;

import com.kuaishou.krn.apm.JsJankModel;

import java.util.ArrayList;

/** A KRN page's performance report: the JS stacks gathered since the last jank callback. */
public class KrnPageLoadTimeReport {
    public final ArrayList<JsJankModel.JsStackItem> jsStackItems = new ArrayList<>();
}
