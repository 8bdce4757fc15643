package melvotro;

import model.DiffRequestItem;
import model.PluginDiffItem;

/** Diff keys and the empty diff, the placeholder for a plugin the server has no diff for. */
public final class DiffUtilsKt {
    public static final PluginDiffItem EMPTY_DIFF = new PluginDiffItem();

    private DiffUtilsKt() {
    }

    public static PluginDiffItem getEmptyDiff() {
        return EMPTY_DIFF;
    }

    /** The key of a request in the memory and prefetch caches: its name and installed version. */
    public static String diffKey(DiffRequestItem item) {
        return item.name + "@" + item.version;
    }
}
