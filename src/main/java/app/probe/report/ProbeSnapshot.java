/*
 * Bundles a probe report with a result code, timestamp, session id and tag, and a list of events.
 * By default, the strings are empty, the report is fresh and the list is empty.
 */
package app.probe.report;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ProbeSnapshot {

    public int resultCode;

    public ProbeReport report;

    public long timestamp;

    public String sessionId;

    public String sessionTag;

    public List<ProbeEvent> events;

    public ProbeSnapshot() {

        // If the patch handles construction, report, the strings and events all stay null.
        if (PatchProxy.applyVoid(this, ProbeSnapshot.class, "1")) {
            return;
        }

        report = new ProbeReport();
        sessionId = "";
        sessionTag = "";
        events = new ArrayList<>();
    }
}
