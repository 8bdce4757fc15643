package apiroute;

import java.util.List;

import customstage.CustomStagePage;

/** The custom-stage part of a page config: the pages whose custom stages are reported. */
public class PageConfigHolder {
    private List<CustomStagePage> customStagePages;

    public List<CustomStagePage> getCustomStagePages() {
        return customStagePages;
    }
}
