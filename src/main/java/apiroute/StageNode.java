package apiroute;

import java.util.List;

/** One stage of a page load's stage tree: its name, start and end (ms) and its sub-stages. */
public class StageNode {
    public final String name;
    public final long startTime;
    public final long endTime;
    public final List<StageNode> children;

    public StageNode(String name, long startTime, long endTime, List<StageNode> children) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.children = children;
    }
}
