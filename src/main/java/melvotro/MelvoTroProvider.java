/*
 * Declares a diff source: a batch fetch, a single fetch and a report that takes the requests
 * together with what they got back.
 */
package melvotro;

import java.util.List;

import io.reactivex.Observable;
import model.DiffRequestItem;
import model.PluginDiffItem;

/** A source of plugin incremental-update diffs. */
public interface MelvoTroProvider {
    Observable<List<PluginDiffItem>> fetchDiffList(List<DiffRequestItem> list);

    Observable<PluginDiffItem> fetchDiff(DiffRequestItem item);

    void reportDiffs(List<DiffRequestItem> reqList, List<PluginDiffItem> resultList);
}
