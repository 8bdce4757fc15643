/*
 * Runnable that pushes new data into the template view already built for a given View. It finds
 * that view's TemplateViewManager by id, stores the data, fires an onDataChanged event carrying it
 * and updates the data store. Profiler steps mark the start and end of the work.
 */
package app.nsr.engine;

import android.view.View;

import app.nsr.TemplateViewManager;
import logging.Logger2;
import app.nsr.event.ViewEvent;

import com.kwai.nsr.view.NsrViewStep;
import com.kwai.robust.PatchProxy;

import java.util.Map;

public final class DataRefreshTask implements Runnable {
    public final NsrEngine engine;
    public final View view;
    public final Object data;

    @Override
    public final void run() {
        NsrEngine engine;
        View view;
        Object data;
        engine = this.engine;
        view = this.view;
        data = this.data;
        engine.getClass();
        // The lookup uses the view's id; when no manager is found, the refresh is dropped with a
        // warning.
        TemplateViewManager manager = engine.viewManager.findViewManager(view.getId());
        if (manager == null) {
            Logger2.warn("refresh without TemplateNsrManager!");
        } else {
            manager.getTemplateInfo().getProfiler().record(NsrViewStep.VIEW_SET_DATA_START);
            if (!PatchProxy.applyVoidOneRefs(data, manager, TemplateViewManager.class, "13")) {
                if (!PatchProxy.applyVoidOneRefs(data, manager, TemplateViewManager.class, "3")) {
                    manager.data = data;
                    Map<String, Object> props = manager.getProps();
                    // The event props carry the new data under the key "data".
                    props.put("data", data);
                    manager.engine.dispatch(new ViewEvent("onDataChanged", manager.rootView.getId(), props));
                }
                // Runs whenever the outer PatchProxy check passes, even if the inner check skipped
                // the event, so the data store still gets the new data.
                manager.config.getDataStore().setData(data);
            }
            manager.getTemplateInfo().getProfiler().record(NsrViewStep.VIEW_SET_DATA_END);
        }

    }

    public DataRefreshTask(NsrEngine engine, View view, Object data) {
        this.engine = engine;
        this.view = view;
        this.data = data;
    }
}
