package jankupload;

import com.facebook.react.modules.debug.JSJankCallback;
import com.kuaishou.krn.apm.JsJankModel;
import com.kuaishou.krn.apm.fps.KrnPageLoadTimeReport;

import java.util.List;

import jankhost.JsJankHost;

/**
 * Uploads one JS jank of a page (its report is the page's): hands its model, with the stacks taken
 * for it, to the listener.
 */
public final class JsJankUploadTask implements Runnable {
    private final JsJankHost.Listener listener;
    private final JSJankCallback.JSJankType type;
    private final long snapshotId;
    private final long duration;
    private final List<JsJankModel.JsStackItem> jsStacks;

    public JsJankUploadTask(JsJankHost.Listener listener, JSJankCallback.JSJankType type, long snapshotId,
            long duration, List<JsJankModel.JsStackItem> jsStacks, KrnPageLoadTimeReport report) {
        this.listener = listener;
        this.type = type;
        this.snapshotId = snapshotId;
        this.duration = duration;
        this.jsStacks = jsStacks;
    }

    @Override
    public void run() {
        listener.onJsJank(new JsJankModel(type.name(), snapshotId, duration, jsStacks));
    }
}
