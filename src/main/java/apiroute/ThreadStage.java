package apiroute;

import java.util.List;
import java.util.Map;

/** One thread stage of a page load, carried from the custom-stage event into the report. */
public class ThreadStage {
    public String name;
    public long startTs;
    public long endTs;
    /** The stages run on this thread, and what the stage report adds about it. */
    public List<StageNode> stages;
    public Map<String, Object> extra;

    public ThreadStage() {
    }

    public ThreadStage(String name, List<StageNode> stages, Map<String, Object> extra) {
        this.name = name;
        this.stages = stages;
        this.extra = extra;
    }
}
