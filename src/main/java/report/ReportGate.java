package report;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.network.keyconfig.KeyConfigManager;

import service.ServiceLocator;

/** Whether a plugin report request is to be left out, by the key config's request degrade rules. */
public final class ReportGate {
    private ReportGate() {
    }

    public static boolean isRequestDegraded(String path, RequestTiming timing) {
        return ((KeyConfigManager) ServiceLocator.get(910572950)).degradeConfig().match(path, timing).isDegraded();
    }

    /** Whether the feature report (rollbacks) is degraded now. */
    public static boolean isReportDisabled() {
        return isRequestDegraded("/rest/zt/appsupport/feature/report", RequestTiming.DEFAULT);
    }
}
