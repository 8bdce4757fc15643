/*
 * Applies the insert, remove, move and change notifications of a batch list update to a ListHost's
 * adapter item list and layout helper, then forwards them to the host's DiffListener unless
 * diffMode is set. onInserted only reserves null slots. computeDiff must run afterwards to fill
 * them with key/ItemInfo pairs, announce the new positions and set component_diff_status to 2,
 * while onDiffStatusChanged sets it to 1. Each method first lets PatchProxy take the call, and
 * does nothing once the host is destroyed. Layout ranges are left alone while the host is
 * initializing.
 */
package list.component;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.listcomponent.layoutmanager.LayoutManagerHelper;
import com.velbeno.gifshow.listcomponent.layoutmanager.VirtualLayoutManager;

import app.list3.BatchUpdateCallback;
import diff.DiffListener;
import util.CollectionUtils;
import hub.LogHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ComponentUpdateCallback implements BatchUpdateCallback {

    /**
     * When true, per-operation callbacks are not forwarded to the DiffListener; computeDiff
     * instead posts the ready event and calls onDiffComplete once.
     */
    public boolean diffMode;

    public ListHost host;

    public final DiffListener getDiffListener() {
        // PatchProxy returns PatchProxyResult.class when it does not take the call; any other
        // value is used as the result.
        Object apply = PatchProxy.apply(this, ComponentUpdateCallback.class, "2");
        if (apply != PatchProxyResult.class) {
            return (DiffListener) apply;
        }
        return this.host.diffListener;
    }

    public void computeDiff() {
        if (PatchProxy.applyVoid(this, ComponentUpdateCallback.class, "9")) {
            return;
        }

        if (this.host.isDestroyed()) {
            return;
        }
        ArrayList itemList = this.host.adapter.getItemList();
        ArrayList insertedPositions = new ArrayList();
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            // The scan stops with a warning at the first index the adapter does not count, leaving
            // any later null slots unfilled.
            if (i >= this.host.getAdapter().getItemCount()) {
                LogHub.getLogger().warn("updateCallback", "iteminfo length error");
                break;
            }
            // Null slots were reserved by onInserted and get their item info here
            if (itemList.get(i) == null) {
                insertedPositions.add(Integer.valueOf(i));
                ComponentAdapter adapter = this.host.adapter;
                // The pair either comes from PatchProxy or is built from the adapter's data at i.
                // Its key comes from the host's keyGenerator, and its ItemInfo shares the
                // adapter's scope and holds the adapter.
                Object patchedPair = PatchProxy.applyInt(ComponentAdapter.class, "16", adapter, i);
                Pair pair;
                if (patchedPair != PatchProxyResult.class) {
                    pair = (Pair) patchedPair;
                } else {
                    ListHost owner = adapter.getHost();
                    Object data = adapter.getData(i);
                    Object patchedKey = PatchProxy.applyOneRefs(data, owner, ListHost.class, "9");
                    String key;
                    if (patchedKey != PatchProxyResult.class) {
                        key = (String) patchedKey;
                    } else {
                        key = owner.keyGenerator.generateKey(data);
                    }
                    ItemInfo itemInfo = new ItemInfo(adapter.scope, key);
                    itemInfo.adapter = adapter;
                    pair = new Pair<>(key, itemInfo);
                }
                itemList.set(i, pair);
            }
        }
        // The add-items event carries the host and the filled positions, for example [3, 4] after
        // two inserts at 3; it is skipped when nothing was filled.
        if (!CollectionUtils.isEmpty(insertedPositions)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("ks_component", this.host);
            hashMap.put("item_insert_list", insertedPositions);
            this.host.getAdapter().getEventBus().emit("kscc.event.component.arch.add_module.items", hashMap, false);
        }
        if (this.diffMode) {
            this.host.getAdapter().getEventBus().post("kscc.event.component.arch.diff.readyNotify");
            getDiffListener().onDiffComplete();
        }
        // Clearing updating and setting status 2 happen last, after listeners have seen the new
        // items.
        this.host.getAdapter().updating = false;
        this.host.getAdapter().getStatusBus().setValue2("component_diff_status", 2);
    }

    public void onDiffStatusChanged(int status) {
        if (PatchProxy.applyVoidInt(ComponentUpdateCallback.class, "10", this, status)) {
            return;
        }
        if (this.host.isDestroyed()) {
            return;
        }
        // During initialization the status is forced to 0, so the layout helper is not updated,
        // but status 1 is still published.
        if (this.host.isInitializing()) {
            status = 0;
        }
        if (status != 0) {
            this.host.getLayoutHelper().update(this.host.getHostKey());
        }
        this.host.getAdapter().getStatusBus().setValue2("component_diff_status", 1);
    }

    @Override
    public void onRemoved(int position, int count) {
        if (PatchProxy.applyVoidIntInt(ComponentUpdateCallback.class, "4", this, position, count)) {
            return;
        }
        if (this.host.isDestroyed()) {
            return;
        }
        LogHub.getLogger().debug("updateCallback", String.format("remove pos = %d count = %d range = %s", position, count, this.host.getLayoutHelper().getRange().toString()));
        if (!this.host.isInitializing()) {
            // Layout positions are adapter positions shifted by the host offset; with offset 10,
            // removing at position 2 clears the layout range from 12.
            int offset = this.host.getOffset() + position;
            this.host.getLayoutHelper().removeRange(this.host.getRecyclerHost().getRecyclerView(), offset, count);
        }
        ComponentAdapter adapter = this.host.getAdapter();
        if (!PatchProxy.applyVoidIntInt(ComponentAdapter.class, "6", adapter, position, count)) {
            ArrayList items = adapter.items;
            if (items != null && items.size() != 0) {
                for (int i = 0; i < count; i++) {
                    // Each removed ItemInfo is handed to onItemRemoved before the slice is
                    // cleared; position 2 with count 3 notifies and removes indices 2, 3 and 4. A
                    // null or empty list skips both steps.
                    adapter.onItemRemoved((ItemInfo) ((Pair) adapter.items.get(position + i)).second);
                }
                adapter.items.subList(position, count + position).clear();
            }
        }
        if (!this.diffMode) {
            getDiffListener().onRemoved(position, count);
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (PatchProxy.applyVoidIntInt(ComponentUpdateCallback.class, "5", this, fromPosition, toPosition)) {
            return;
        }
        if (this.host.isDestroyed()) {
            return;
        }
        LogHub.getLogger().debug("updateCallback", String.format("move fromPosition = %d toPosition = %d range = %s", Integer.valueOf(fromPosition), Integer.valueOf(toPosition), this.host.getLayoutHelper().getRange().toString()));

        if (!PatchProxy.applyVoidIntInt(ComponentUpdateCallback.class, "8", this, fromPosition, toPosition)) {
            if (!this.host.isInitializing()) {
                int offset = this.host.getOffset();
                VirtualLayoutManager layoutManager = this.host.getRecyclerHost().getLayoutManager();
                RecyclerView recyclerView = this.host.getRecyclerHost().getRecyclerView();
                int from = fromPosition + offset;
                int to = offset + toPosition;
                LayoutManagerHelper layoutHelper = this.host.getLayoutHelper();
                Objects.requireNonNull(layoutManager);
                // The layout manager's own move runs only when PatchProxy does not handle it.
                if (!PatchProxy.isSupport(VirtualLayoutManager.class) || !PatchProxy.applyVoid(new Object[]{recyclerView, Integer.valueOf(from), Integer.valueOf(to), 1, layoutHelper}, layoutManager, VirtualLayoutManager.class, "39")) {
                    layoutManager.prepareForMove();
                    // moveRange gets the lower of the two layout positions as its start; moving
                    // from 5 to 2 with offset 10 gives from 15, to 12 and start 12, for one item.
                    layoutHelper.moveRange(recyclerView, from < to ? from : to, from, to, 1);
                }
            }
            // The item list is reordered by remove-then-add, so toPosition is an index in the list
            // after the removal.
            this.host.getAdapter().getItemList().add(toPosition, this.host.getAdapter().getItemList().remove(fromPosition));
        }
        if (!this.diffMode) {
            getDiffListener().onMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onInserted(int position, int count) {
        if (PatchProxy.applyVoidIntInt(ComponentUpdateCallback.class, "3", this, position, count)) {
            return;
        }
        if (this.host.isDestroyed()) {
            return;
        }
        LogHub.getLogger().debug("updateCallback", String.format("insert pos = %d count = %d range = %s", Integer.valueOf(position), Integer.valueOf(count), this.host.getLayoutHelper().getRange().toString()));

        if (!PatchProxy.applyVoidIntInt(ComponentUpdateCallback.class, "7", this, position, count)) {
            for (int i = 0; i < count; i++) {
                // Each insert at the same position pushes the earlier nulls to the right, leaving
                // count null slots starting at position for computeDiff to fill.
                this.host.getAdapter().getItemList().add(position, null);
            }
            if (!this.host.isInitializing()) {
                int offset = this.host.getOffset() + position;
                this.host.getLayoutHelper().insertRange(this.host.getRecyclerHost().getRecyclerView(), offset, count);
                // The pager is refreshed after the layout range grows.
                this.host.getRecyclerHost().getPager().update();
            }
        }
        if (!this.diffMode) {
            getDiffListener().onInserted(position, count);
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        if (PatchProxy.applyVoidIntIntObject(ComponentUpdateCallback.class, "6", this, position, count, payload)) {
            return;
        }
        if (this.host.isDestroyed()) {
            return;
        }

        // Changes touch neither the item list nor the layout; in diffMode they are dropped
        // entirely.
        if (this.diffMode) {
            return;
        }
        getDiffListener().onChanged(position, count, payload);
    }
}
