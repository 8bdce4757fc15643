package bridgebeans;

import java.util.Map;

/**
 * Params of tool.navigateBack: whether to animate, and the data handed back to the target page.
 */
public class NavigateBackParams {
    public boolean animated;
    public Map<String, Object> data;
}
