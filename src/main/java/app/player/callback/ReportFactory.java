/*
 * Supplies a non-null WsdReportData report object through create.
 */
package app.player.callback;

import com.kwai.sdk.wsd.model.WsdReportData;

import org.jetbrains.annotations.NotNull;

public interface ReportFactory {
    @NotNull
    WsdReportData create();
}
