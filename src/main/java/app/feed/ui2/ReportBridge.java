/*
 * Readiness contract taking single reports, report batches, and a file upload with ids, type and
 * coords.
 */
package app.feed.ui2;

import java.io.File;
import java.util.List;

import app.factory.Readiness;

public interface ReportBridge extends Readiness {
    void onReport(Object report);

    void reportBatch(List<Object> batch);

    void uploadFile(File file, List<String> ids, String type, String coords);
}
