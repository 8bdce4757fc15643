/*
 * Declares the album screen's selection contract. Callers read the ordered picks, the position of
 * a pick and the picks' summed duration. They change the picks by adding, toggling, inserting at
 * an index, removing, swapping, clearing or replacing the whole list. Changes reach callers in two
 * ways: through registered SelectListener objects, or through a LiveData that carries a pick error
 * as an (integer code, message) pair. A preview of a list of items is opened from a fragment.
 */
package app.share;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import item.AdapterItem;
import kotlin.Pair;
import preview.PageEvent;
import preview.PageMetrics;
import selectlist.SelectItemList;

/** The album screen's selection: what is picked, the rules for picking, and the preview of the picks. */
public interface AlbumSelectController {
    String getCurrentPath();

    boolean hasVideoItem();

    boolean hasEnoughItems();

    boolean removeBadMediaItems();

    void addSelectListener(SelectListener listener);

    void removeSelectListener(SelectListener listener);

    boolean toggleSelect2(AdapterItem item);

    boolean removeSelectItem(int position);

    void setSelectedList(List<AdapterItem> list);

    void swapSelectItem2(int from, int to);

    void openPreview(Fragment fragment, int index, List<? extends AdapterItem> list, int source,
            ShareViewInfo shareViewInfo, PageEvent pageEvent, PageMetrics pageMetrics);

    boolean addSelectItem(AdapterItem item);

    Pair<Integer, AdapterItem> getSelectedItem(int position);

    boolean selectItem(AdapterItem item, int index, boolean notifyListeners);

    MutableLiveData<Pair<Integer, String>> getSelectErrorLiveData();

    List<AdapterItem> getSelectedList();

    int getSelectIndex(AdapterItem item);

    long getSelectedDuration();

    boolean unselectItem(AdapterItem item);

    void clearSelected();

    SelectItemList<AdapterItem> getSelectList();

    void release();
}
