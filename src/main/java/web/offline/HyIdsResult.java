package web.offline;

import java.util.List;

/**
 * The offline packages found for a page url.
 */
public class HyIdsResult {
    public final List<String> commonHyIds;

    public HyIdsResult(List<String> commonHyIds) {
        this.commonHyIds = commonHyIds;
    }
}
