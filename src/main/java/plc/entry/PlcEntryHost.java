/*
 * Host contract for PLC entries that combines readiness from Readiness with a non-null template
 * config and a settable page index.
 */
package plc.entry;

import app.factory.Readiness;

import plc.config.TemplateConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 宿主需要支持的入口
 */
public interface PlcEntryHost extends Readiness {

    @Override
    boolean isReady();
    /**
     * @return 拿到Plc的模板配置
     */
    @NotNull
    TemplateConfig getTemplateConfig();

    void setPageIndex(int pageIndex);
}
