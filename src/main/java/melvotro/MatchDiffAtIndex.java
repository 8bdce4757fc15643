package melvotro;

import java.util.List;

import kotlin.jvm.functions.Function2;
import model.DiffRequestItem;
import model.PluginDiffItem;

/**
 * The result at the request's index, or the empty diff when the result list is shorter or holds
 * null there.
 */
public final class MatchDiffAtIndex implements Function2<Integer, DiffRequestItem, PluginDiffItem> {
    public final List<PluginDiffItem> results;

    public MatchDiffAtIndex(List<PluginDiffItem> results) {
        this.results = results;
    }

    @Override
    public PluginDiffItem invoke(Integer index, DiffRequestItem item) {
        PluginDiffItem result = index < results.size() ? results.get(index) : null;
        return result != null ? result : DiffUtilsKt.EMPTY_DIFF;
    }
}
