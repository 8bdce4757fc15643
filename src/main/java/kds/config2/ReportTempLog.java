/*
 * Wraps the boolean switch "kdsEnableReportTempLog" in a zero-argument Kotlin function. Its single
 * INSTANCE initializes KdsConfig.reportTempLog.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class ReportTempLog extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ReportTempLog INSTANCE;

    static {
        ReportTempLog reportTempLog = new ReportTempLog();
        INSTANCE = reportTempLog;
    }

    public ReportTempLog() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        Object obj = PatchProxy.apply(this, ReportTempLog.class, "1");
        // On when the key is unset. A hot patch returning anything other than the
        // PatchProxyResult.class sentinel replaces the read entirely.
        return obj == PatchProxyResult.class ? Boolean.valueOf(ExpConfig.INSTANCE.getBoolean("kdsEnableReportTempLog", true)) : (Boolean) obj;
    }
}
