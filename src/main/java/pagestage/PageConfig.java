package pagestage;

import apiroute.PageConfigHolder;

/** One page of the page monitor's config: its name, sampling rate and the parts it reports. */
public class PageConfig {
    private String pageName;
    private float samplingRate;
    private PageConfigHolder customStageConfig;
    private ViewPageConfig viewPageConfig;

    public String getPageName() {
        return pageName;
    }

    public float getSamplingRate() {
        return samplingRate;
    }

    public PageConfigHolder getCustomStageConfig() {
        return customStageConfig;
    }

    public ViewPageConfig getViewPageConfig() {
        return viewPageConfig;
    }
}
