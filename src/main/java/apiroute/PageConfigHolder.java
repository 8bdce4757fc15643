package apiroute;

import java.util.List;

import customstage.CustomStagePage;
import page.PageConfig;

/** The custom-stage part of a page config: the pages whose custom stages are reported. */
public class PageConfigHolder {
    private List<CustomStagePage> customStagePages;
    /** The monitor's configs of the H5, kwApp and KRN content a native page hosts. */
    private List<PageConfig> h5Config;
    private List<PageConfig> kwAppConfig;
    private List<PageConfig> krnConfig;

    public List<PageConfig> getH5Config() {
        return h5Config;
    }

    public void setH5Config(List<PageConfig> h5Config) {
        this.h5Config = h5Config;
    }

    public List<PageConfig> getKwAppConfig() {
        return kwAppConfig;
    }

    public void setKwAppConfig(List<PageConfig> kwAppConfig) {
        this.kwAppConfig = kwAppConfig;
    }

    public List<PageConfig> getKrnConfig() {
        return krnConfig;
    }

    public void setKrnConfig(List<PageConfig> krnConfig) {
        this.krnConfig = krnConfig;
    }

    public List<CustomStagePage> getCustomStagePages() {
        return customStagePages;
    }
}
