package bridgebeans;

/**
 * Result of tool.getABTestInfo: the experiment value, typed as asked.
 */
public class AbTestResult {
    public Object value;
}
