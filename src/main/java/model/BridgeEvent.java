package model;

/** The "krnDidNotFindBridgeEvent" report: a missing bridge, the plugin that holds it and its install. */
public class BridgeEvent {
    public String moduleName;
    public String splitName;
    public int splitStatus;
    public int loadSplitEndStatus;
    public long loadSplitCost;
    public float ratio;
    public Object commonParams;
}
