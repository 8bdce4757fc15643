package pagestage;

import java.util.List;

/** The view-page part of a page config: the uniqueIds of the views reported as pages. */
public class ViewPageConfig {
    private List<String> uniqueIds;

    public List<String> getUniqueIds() {
        return uniqueIds;
    }
}
