package customstage;

import java.util.List;

import apiroute.ThreadStage;

/**
 * A page's custom stages as a page sends them in the custom-stage broadcast (JSON): which page,
 * how it ended and the time of each stage.
 */
public class CustomStageEvent {
    public String pageName;
    public String uniqueId;
    public String source;
    /** 0 and 3 search different page configs (see CustomStageTask). */
    public int customType;
    /** 0 success, 1 fail, 2 cancel. */
    public int resultCode;
    public String reason;
    public float samplingRate;
    public boolean isDynamicPage;
    public long onInitTs;
    public long onCreateTs;
    public long onViewCreatedTs;
    public long firstFrameTs;
    public long requestEndTs;
    public long finishDrawTs;
    public List<ThreadStage> threadStages;
}
