package app.monitor2;

import com.google.gson.Gson;

import app.monitor.MonitorReporterImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.KrnHub;

/** Sends one page's jump-out event, as JSON under the key "page_jump_out", to the monitors' reporter. */
public final class ReportTask implements Function0<Unit> {
    private static final Gson GSON = new Gson();

    private final KrnHub event;

    public ReportTask(KrnHub event) {
        this.event = event;
    }

    @Override
    public Unit invoke() {
        MonitorReporterImpl.INSTANCE.reportKeyValue("page_jump_out", GSON.toJson(event), false);
        return Unit.INSTANCE;
    }
}
