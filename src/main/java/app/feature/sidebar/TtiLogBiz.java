package app.feature.sidebar;

import logbiz.LogBizProvider;

/**
 * Provides the log biz tag used in the TTI report.
 */
public final class TtiLogBiz implements LogBizProvider {
    @Override
    public String getLogBiz() {
        // Constant biz tag attached to TTI reports.
        return "LLMERCHANT_TTI";
    }
}
