package list.component;

import java.util.ArrayList;

import app.listdiff.AsyncListDiffer;
import app.livedata.ScopedLiveDataStore;

import com.velbeno.gifshow.listcomponent.event.EventBus;

/**
 * The rows of one component list. Its data is the differ's applied list; items holds, per row, the
 * row's key and ItemInfo (a null slot until the diff that inserted it completes).
 */
public class ComponentAdapter {
    public final ListHost host;
    public final Object scope;
    public final AsyncListDiffer<Object> differ;
    public final ArrayList items = new ArrayList();
    public final EventBus eventBus;
    public final ScopedLiveDataStore statusBus;
    /** True while a diff is being applied to the rows. */
    public boolean updating;

    public ComponentAdapter(ListHost host, Object scope, AsyncListDiffer<Object> differ, EventBus eventBus,
            ScopedLiveDataStore statusBus) {
        this.host = host;
        this.scope = scope;
        this.differ = differ;
        this.eventBus = eventBus;
        this.statusBus = statusBus;
    }

    public ArrayList getItemList() {
        return items;
    }

    public int getItemCount() {
        return differ.readOnlyList.size();
    }

    public Object getData(int position) {
        return differ.readOnlyList.get(position);
    }

    public ListHost getHost() {
        return host;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public ScopedLiveDataStore getStatusBus() {
        return statusBus;
    }

    /** A removed row leaves the adapter. */
    public void onItemRemoved(ItemInfo itemInfo) {
        if (itemInfo != null && itemInfo.adapter == this) {
            itemInfo.adapter = null;
        }
    }
}
