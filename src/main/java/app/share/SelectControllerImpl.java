package app.share;

import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import item.AdapterItem;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.AlbumHolder;
import select.SelectEventDispatcher;
import selectlist.SelectItemList;

/**
 * The album screen's selection: the picked items in order, within the holder's limits, with every
 * change told to the dispatcher's listeners. AlbumAssetViewModel repeats several of these steps
 * inline and hands the rest to it.
 */
public class SelectControllerImpl {
    public final AlbumHolder holder;
    public final SelectEventDispatcher dispatcher;
    private final SelectItemList<AdapterItem> selectList = new SelectItemList<>();
    private final MutableLiveData<Pair<Integer, String>> selectErrorLiveData = new MutableLiveData<>();

    public SelectControllerImpl(AlbumHolder holder, SelectEventDispatcher dispatcher) {
        this.holder = holder;
        this.dispatcher = dispatcher;
    }

    /** Bit 2 of mask: no dispatcher given, a new one is made. */
    public SelectControllerImpl(AlbumHolder holder, SelectEventDispatcher dispatcher, int mask, DefaultConstructorMarker marker) {
        this(holder, (mask & 2) != 0 ? new SelectEventDispatcher() : dispatcher);
    }

    public SelectItemList<AdapterItem> getSelectList() {
        return selectList;
    }

    public MutableLiveData<Pair<Integer, String>> getSelectErrorLiveData() {
        return selectErrorLiveData;
    }

    public List<AdapterItem> getSelectedList() {
        List<AdapterItem> items = selectList.getItems();
        return items != null ? new ArrayList<>(items) : null;
    }

    public int getSelectIndex(AdapterItem item) {
        List<AdapterItem> items = selectList.getItems();
        return items != null ? items.indexOf(item) : -1;
    }

    public Pair<Integer, AdapterItem> getSelectedItem(int position) {
        AdapterItem item = selectList.getItem(position);
        return item != null ? new Pair<>(position, item) : null;
    }

    /** Adds the item at the end, unless it is picked already or the maximum count is reached. */
    public boolean addSelectItem(AdapterItem item) {
        if (getSelectIndex(item) >= 0) {
            Log.g("AlbumSelectControllerImpl", "addSelectItem: already selected " + item);
            return false;
        }
        if (selectList.getCount() >= holder.getConfig().getMaxSelectCount()) {
            Log.g("AlbumSelectControllerImpl", "addSelectItem: reach max count");
            return false;
        }
        selectList.add(item);
        return true;
    }

    /** Takes the item off the selection, telling the dispatcher and the holder's listeners its old position. */
    public boolean unselectItem(AdapterItem item) {
        int index = getSelectIndex(item);
        if (index < 0 || !selectList.removeAt(index)) {
            return false;
        }
        dispatcher.notifyItemRemoved(item, index);
        for (IAlbumMainFragment.AlbumSelectItemListener listener : holder.getSelectItemListeners()) {
            if (listener != null) {
                listener.onSelectItemRemoved(item);
            }
        }
        return true;
    }

    public void clearSelected() {
        List<AdapterItem> empty = Collections.emptyList();
        selectList.setAll(empty);
        dispatcher.notifyListSet(empty);
    }

    public void release() {
        dispatcher.getListeners().clear();
    }
}
