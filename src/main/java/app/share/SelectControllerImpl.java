package app.share;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.comment.image.ImageDetailActivity;

import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ImageDetailItem;
import detailparams.ImageDetailParams;
import editorimage.EditorImageInfo;
import item.AdapterItem;
import media.MissingItem;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.AlbumHolder;
import preview.PageEvent;
import preview.PageMetrics;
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
            Log.i("AlbumSelectControllerImpl", "addSelectItem: already selected " + item);
            return false;
        }
        if (selectList.getCount() >= holder.getConfig().getMaxSelectCount()) {
            Log.i("AlbumSelectControllerImpl", "addSelectItem: reach max count");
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

    /**
     * Puts the item at index of the selection (within the same limits as addSelectItem); with
     * notifyListeners the dispatcher's listeners get the new selection.
     */
    public boolean selectItem(AdapterItem item, int index, boolean notifyListeners) {
        if (getSelectIndex(item) >= 0 || selectList.getCount() >= holder.getConfig().getMaxSelectCount()) {
            return false;
        }
        selectList.add(index, item);
        if (notifyListeners) {
            dispatcher.notifyListSet(selectList.getItems());
        }
        return true;
    }

    /** The summed length of the picked files; MissingItem placeholders count nothing. */
    public long getSelectedDuration() {
        long duration = 0;
        List<AdapterItem> items = selectList.getItems();
        if (items != null) {
            for (AdapterItem item : items) {
                if (!(item instanceof MissingItem)) {
                    duration += item.getDuration();
                }
            }
        }
        return duration;
    }

    /**
     * Why the item can't be picked, as (code, text); (0, null) when it can. -9: a video longer than
     * the maximum length; -8: it would take the picks over the maximum length; -1: the maximum
     * count is reached.
     */
    public Pair<Integer, String> getItemError(AdapterItem item) {
        if (getSelectIndex(item) >= 0) {
            return new Pair<>(0, null);
        }
        long maxDuration = holder.getConfig().getMaxDuration();
        if (item.isVideoType() && item.getDuration() > maxDuration) {
            return new Pair<>(-9, "The video is longer than " + maxDuration / 1000 + " s");
        }
        if (getSelectedDuration() + item.getDuration() > maxDuration) {
            return new Pair<>(-8, "The picks would be longer than " + maxDuration / 1000 + " s");
        }
        if (selectList.getCount() >= holder.getConfig().getMaxSelectCount()) {
            return new Pair<>(-1, "At most " + holder.getConfig().getMaxSelectCount() + " items can be picked");
        }
        return new Pair<>(0, null);
    }

    /** Shows the media of list (the picks when null) on the image preview page, from index. */
    public void openPreview(Fragment fragment, int index, List<? extends AdapterItem> list, int source,
            ShareViewInfo shareViewInfo, PageEvent pageEvent, PageMetrics pageMetrics) {
        FragmentActivity activity = fragment.getActivity();
        List<? extends AdapterItem> items = list != null ? list : selectList.getItems();
        if (activity == null || items == null || items.isEmpty()) {
            return;
        }
        List<ImageDetailItem> previewItems = new ArrayList<>();
        int position = 0;
        int previewIndex = 0;
        for (AdapterItem item : items) {
            if (item instanceof EditorImageInfo && !(item instanceof MissingItem)) {
                if (position < index) {
                    previewIndex++;
                }
                EditorImageInfo media = (EditorImageInfo) item;
                float ratio = media.mHeight != 0 ? (float) media.mWidth / media.mHeight : 1;
                previewItems.add(ImageDetailItem.create(media.path, "", "", media.path, new Rect(), new Rect(), ratio,
                        media.mWidth, media.mHeight, false));
            }
            position++;
        }
        ImageDetailParams params = ImageDetailParams.Builder.newBuilder()
                .setPosition(Math.max(0, Math.min(previewIndex, previewItems.size() - 1)))
                .setMode(1)
                .setItems(previewItems)
                .build();
        Bundle extras = new Bundle();
        params.writeTo(extras);
        activity.startActivity(new Intent(activity, ImageDetailActivity.class).putExtras(extras));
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
