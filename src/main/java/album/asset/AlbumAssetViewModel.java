/*
 * Holds the album screen's state as a ViewModel: LiveData and Rx subjects for tab, loading,
 * selection and preview-bubble state, a lazily created preloader, and the selection logic exposed
 * through AlbumSelectController. Selection calls are passed to a SelectControllerImpl, either
 * directly or by running the controller's list rules inline against its SelectItemList and
 * SelectEventDispatcher. Tab media is read from a freshly built preloader on each request and
 * filtered by tab type and by the current album's path. Confirming goes through
 * buildConfirmResult, which validates the selection, reports a click event, and then either hands
 * the list back to the caller or ends the flow through the AlbumCallback or an activity result.
 * onCleared releases the controller, unregisters the preloader listener and disposes any running
 * preload.
 */
package album.asset;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.album.home.AlbumFragment;
import com.velbeno.gifshow.album.selected.SelectedPanel;
import com.velbeno.gifshow.album.vm.viewdata.DataType;
import com.velbeno.gifshow.base.livedata.UpdateType;
import com.velbeno.utility.Log;

import util.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import media.AlbumInfo;
import editorimage.EditorImageInfo;
import media.MissingItem;

import item.AdapterItem;
import model.AlbumHolder;

import albumkit.AlbumCallback;
import options.AlbumConfig;
import options.Logger2;
import options.MediaChecker;
import media.MediaItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import preload.Preloader;
import preload.PreloaderFactory;

import preview.PageEvent;
import preview.PageMetrics;

import runtime.AppRuntime;

import app.share.AlbumSelectController;
import app.share.SelectControllerImpl;
import select.SelectEventDispatcher;
import app.share.SelectListener;
import app.share.ShareViewInfo;

import selectlist.SelectItemList;
import selectlist.SelectItemListValue;

import app.toast.ToastFactory;

import util.ReportHelper;
import app.util3.ResUtil;
import util.SelectRules;
import com.kuaishou.llmerchant.R;

/**
 * Most methods first ask PatchProxy for a replacement result; when it returns anything other than
 * PatchProxyResult.class, that value is returned and the body below is skipped. The same check is
 * repeated inline for the controller, rules and filter calls.
 */
public final class AlbumAssetViewModel extends ViewModel implements AlbumSelectController {
    /**
     * Target of the AlbumSelectController methods; it is either supplied to the constructor or
     * built there from the holder.
     */
    public final SelectControllerImpl selectController;

    @Nullable
    public Logger2 currentTab;
    @NotNull
    public final MutableLiveData<Boolean> canSelectLiveData;

    @NotNull
    public AlbumHolder holder;
    @NotNull
    public final Lazy currentAlbumLazy;

    @NotNull
    public final MutableLiveData<Boolean> loadingLiveData;
    @NotNull
    public final MutableLiveData<Boolean> preloadEnabledLiveData;

    @NotNull
    public final MutableLiveData<Boolean> multiSelectLiveData;

    @NotNull
    public final MutableLiveData<Integer> tabTypeLiveData;
    @NotNull
    public final MutableLiveData<String> tabKeywordLiveData;
    @NotNull
    public final MutableLiveData<Boolean> needRefreshLiveData;

    @NotNull
    public PublishSubject<Integer> indexSubject;
    @NotNull
    public PublishSubject<ShareViewInfo> shareSubject;
    @NotNull
    public PublishSubject<Object> refreshSubject;
    @NotNull
    public PublishSubject<Integer> countSubject;

    @NotNull
    public final MutableLiveData<Float> progressLiveData;
    @NotNull
    public final LiveData<Boolean> swipeEnabledLiveData;

    @NotNull
    public MutableLiveData<Integer> sizeLiveData;
    @NotNull
    public final HashMap<String, Boolean> itemStateMap;
    public boolean autoSelect;
    /**
     * Running total of bubble closes kept by closeBubble; isBubbleClosed treats any total of 5 or
     * more as every bubble being closed.
     */
    public final MutableLiveData<Integer> previewBubbleCloseCount;
    /**
     * Paths whose bubble was closed, checked by isBubbleClosed while the close total is still
     * below 5.
     */
    public final HashSet<String> closedBubblePaths;

    public boolean loaded;
    @Nullable
    public AdapterItem currentItem;

    /**
     * Set while a file-existence check is in flight; checkSelectedFilesExist returns early while
     * it is undisposed, and both of its result handlers dispose and null it.
     */
    public Disposable absentCheckDisposable;

    /**
     * Created at most once by ensurePreloader, with selectListener attached; onCleared detaches
     * the listener again.
     */
    @Nullable
    public Preloader preloader;

    @Nullable
    public List<? extends MediaItem> selectedItems;

    @Nullable
    public Integer limitCount;

    public boolean pendingFlag;

    /**
     * Subscription of the running preload; isPreloading reads it, and it is nulled on completion
     * and in onCleared so a later startPreload can run again.
     */
    public Disposable preloadTask;
    public Disposable preloadDisposable;

    /**
     * Shared listener object added to the preloader and removed from it by reference, so the same
     * instance must be used for both calls.
     */
    public final SelectListenerAdapter selectListener;

    @NotNull
    public final AlbumHolder getHolder() {
        return this.holder;
    }

    @NotNull
    public final MutableLiveData<Integer> getSizeLiveData() {
        return this.sizeLiveData;
    }

    public final boolean isAutoSelect() {
        return this.autoSelect;
    }

    @Nullable
    public final AdapterItem getCurrentItem() {
        return this.currentItem;
    }

    @NotNull
    public final MutableLiveData<String> getTabKeywordLiveData() {
        return this.tabKeywordLiveData;
    }

    @NotNull
    public final MutableLiveData<Integer> getTabTypeLiveData() {
        return this.tabTypeLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPreloadEnabledLiveData() {
        return this.preloadEnabledLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getMultiSelectLiveData() {
        return this.multiSelectLiveData;
    }

    @NotNull
    public final LiveData<Boolean> getSwipeEnabledLiveData() {
        return this.swipeEnabledLiveData;
    }

    @NotNull
    public final PublishSubject<ShareViewInfo> getShareSubject() {
        return this.shareSubject;
    }

    @NotNull
    public final LiveData<Integer> getPreviewBubbleCloseCount() {
        return this.previewBubbleCloseCount;
    }

    @NotNull
    public final MutableLiveData<Float> getProgressLiveData() {
        return this.progressLiveData;
    }

    @NotNull
    public final HashMap<String, Boolean> getItemStateMap() {
        return this.itemStateMap;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCanSelectLiveData() {
        return this.canSelectLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getNeedRefreshLiveData() {
        return this.needRefreshLiveData;
    }

    /**
     * True only while a preload subscription exists and has not been disposed; a null task, or one
     * cleared on completion, gives false.
     */
    public final boolean isPreloading() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "11");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        Disposable disposable = this.preloadTask;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                return true;
            }
        }

        return false;
    }

    public final boolean isSelectEnabled() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "23");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // Reads the config each time, so a config change on the holder shows up here without
        // refreshing any LiveData.
        return this.holder.getConfig().isSelectEnabled();
    }

    /**
     * Teardown order: the selection controller is released first, then selectListener is detached
     * from the preloader, then the preload is disposed, which triggers PreloadDisposeAction's log
     * line.
     */
    @Override
    public void onCleared() {
        if (PatchProxy.applyVoid(this, AlbumAssetViewModel.class, "52")) {
            return;
        }
        super.onCleared();
        Log.i("AlbumAssetViewModel", "onCleared called");
        this.selectController.release();
        Preloader prload = this.preloader;
        if (prload != null) {
            prload.removeListener(this.selectListener);
        }

        Disposable disposable = this.preloadTask;
        if (disposable != null) {
            disposable.dispose();
        }

        // Nulling after dispose keeps isPreloading false even if the disposed object were
        // inspected later.
        this.preloadTask = null;
    }

    /**
     * Returns the path of the last item in the selection list; a null or empty list gives null.
     */
    @Override
    @Nullable
    public String getCurrentPath() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "65");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        Object controllerResult = PatchProxy.apply(controller, SelectControllerImpl.class, "21");
        String path;
        if (controllerResult != PatchProxyResult.class) {
            path = (String) controllerResult;
        } else {
            List<AdapterItem> list = controller.getSelectList().getItems();
            if (list != null) {
                AdapterItem item = kotlin.collections.CollectionsKt.lastOrNull(list);
                if (item != null) {
                    return item.getPath();
                }
            }
            path = null;
        }
        return path;
    }

    /**
     * Builds the preloader only on first use, from the holder's default tab type and config, and
     * registers selectListener before storing it, so the listener sees events from the start.
     */
    public final void ensurePreloader() {
        if (PatchProxy.applyVoid(this, AlbumAssetViewModel.class, "10")) {
            return;
        }

        if (this.preloader == null) {
            int type = this.holder.getDefaultTabType();
            AlbumConfig config = this.holder.getConfig();
            String tag = PreloaderFactory.TAG;
            Object result;
            Preloader loader;
            if (PatchProxy.isSupport(PreloaderFactory.class) && (result = PatchProxy.apply(new Object[]{Integer.valueOf(type), null, config,
                    Integer.valueOf(2), null}, null, PreloaderFactory.class, "2")) != PatchProxyResult.class) {
                loader = (Preloader) result;
            } else {
                loader = PreloaderFactory.create(type, null, config);
            }
            loader.addListener(this.selectListener);
            this.preloader = loader;
        }
    }

    /**
     * Starts one background preload at a time; a second call while preloadTask is live only logs
     * and returns.
     */
    public final void startPreload() {
        if (PatchProxy.applyVoid(this, AlbumAssetViewModel.class, "9")) {
            return;
        }

        if (this.isPreloading()) {
            Log.i("AlbumAssetViewModel", "is preloading, return");
        } else {

            // The preloader must exist before preload is called, since the field is read right
            // after.
            this.ensurePreloader();
            Preloader preloader = this.preloader;

            // Runs preload with its default arguments, delivers on the io scheduler and subscribes
            // with no consumers; the returned Disposable becomes preloadTask.
            this.preloadTask = Preloader.DefaultImpls.preload$default(preloader, 0, 0, null, 7, null).observeOn(io.reactivex.schedulers.Schedulers.io()).doOnComplete(new Action() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // On completion the task disposes and clears itself, so isPreloading turns
                    // false and the next startPreload call starts a new preload.
                    Disposable disposable = AlbumAssetViewModel.this.preloadTask;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    AlbumAssetViewModel.this.preloadTask = null;

                }
            }).doOnDispose(PreloadDisposeAction.instance).subscribe();
        }
    }

    /**
     * True as soon as one selected item reports isVideoType; a null or empty selection gives
     * false.
     */
    @Override
    public boolean hasVideoItem() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "69");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        Object controllerResult = PatchProxy.apply(controller, SelectControllerImpl.class, "22");
        boolean hasVideo;
        if (controllerResult != PatchProxyResult.class) {
            hasVideo = (Boolean) controllerResult;
        } else {
            List<AdapterItem> list = controller.getSelectList().getItems();
            if (list != null && !list.isEmpty()) {
                for (AdapterItem item : list) {
                    if (item.isVideoType()) {
                        return true;
                    }
                }
            }
            hasVideo = false;
        }
        return hasVideo;
    }

    /**
     * Returns true when more can be selected: neither the count limit nor the duration limit is
     * reached; reaching either gives false.
     */
    @Override
    public boolean hasEnoughItems() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "70");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        Object controllerResult = PatchProxy.apply(controller, SelectControllerImpl.class, "13");
        boolean canSelectMore;
        if (controllerResult != PatchProxyResult.class) {
            canSelectMore = (Boolean) controllerResult;
        } else {
            Object countResult = PatchProxy.apply(controller, SelectControllerImpl.class, "15");
            boolean reachMaxCount;
            if (countResult != PatchProxyResult.class) {
                reachMaxCount = (Boolean) countResult;
            } else {
                List<AdapterItem> items = controller.getSelectList().getItems();
                int size;
                if (items != null) {
                    // placeholders of missing files do not count
                    ArrayList<AdapterItem> realItems = new ArrayList<>();
                    for (AdapterItem item : items) {
                        if (!(item instanceof MissingItem)) {
                            realItems.add(item);
                        }
                    }
                    // MissingItem placeholders are excluded, so with max 9 and 9 entries of which
                    // 2 are placeholders the count is 7 and the limit is not reached.
                    size = realItems.size();
                } else {
                    size = 0;
                }
                reachMaxCount = size >= controller.holder.getConfig().getMaxSelectCount();
            }
            if (!reachMaxCount) {
                Object durationResult = PatchProxy.apply(controller, SelectControllerImpl.class, "16");
                boolean reachMaxDuration;
                if (durationResult != PatchProxyResult.class) {
                    reachMaxDuration = (Boolean) durationResult;
                } else {
                    long duration = controller.getSelectedDuration();
                    // With remaining-duration limiting, the limit counts as reached once less than
                    // 1000 ms remain: max 60000 and 59500 selected gives 500, so reached.
                    // Otherwise it is reached only when the selection exceeds the max, and 60000
                    // of 60000 is not reached.
                    reachMaxDuration = controller.holder.getOptions().isLimitRemainingDuration()
                            ? controller.holder.getConfig().getMaxDuration() - duration < 1000.0F
                            : duration > controller.holder.getConfig().getMaxDuration();
                }
                if (!reachMaxDuration) {
                    return true;
                }
            }
            canSelectMore = false;
        }
        return canSelectMore;
    }

    /**
     * Drops selected items that the config's check delegate marks as bad media, notifying the
     * dispatcher for each; returns true if at least one was removed. When missing items are kept,
     * nothing is checked and false is returned.
     */
    @Override
    public boolean removeBadMediaItems() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "74");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        Object controllerResult = PatchProxy.apply(controller, SelectControllerImpl.class, "20");
        boolean removed;
        if (controllerResult != PatchProxyResult.class) {
            removed = (Boolean) controllerResult;
        } else {
            boolean keepMissing = controller.holder.getOptions().isKeepMissingItems();
            removed = false;
            if (!keepMissing) {
                List<AdapterItem> items = controller.getSelectList().getItems();
                List<AdapterItem> badItems = null;
                ArrayList<AdapterItem> list;
                if (items != null) {
                    list = new ArrayList<>();
                    for (AdapterItem item : items) {
                        if (controller.holder.getConfig().getCheckDelegate().isBadMediaInfo(item)) {
                            list.add(item);
                        }
                    }
                } else {
                    list = null;
                }
                if (list != null) {
                    if (!list.isEmpty()) {
                        badItems = list;
                    }
                    if (badItems != null) {
                        for (AdapterItem item : badItems) {
                            // The index is read before removal so the dispatcher is told the
                            // item's old position.
                            int index = controller.getSelectIndex(item);
                            controller.getSelectList().remove(item);
                            controller.dispatcher.notifyItemRemoved(item, index);
                            Log.i("AlbumSelectControllerImpl", "filterUnExistSelectedFiles: remove " + item);
                            removed = true;
                        }
                        return removed;
                    }
                }
            }
            removed = false;
        }
        return removed;
    }

    public final void setCurrentItem(@Nullable AdapterItem item) {
        this.currentItem = item;
    }

    public final void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    /**
     * Only EditorImageInfo items reach the callback, together with the options' source index;
     * other item types and a null callback do nothing.
     */
    public final void notifyItemPreview(@NotNull AdapterItem item) {
        if (PatchProxy.applyVoidOneRefs(item, this, AlbumAssetViewModel.class, "38")) {
            return;
        }
        if (item instanceof EditorImageInfo) {
            AlbumCallback callback = this.holder.getCallback();
            if (callback != null) {
                callback.onItemPreview((EditorImageInfo) item, this.holder.getOptions().getSourceIndex());
            }
        }
    }

    /**
     * Asks the controller for an error code and message for the item; codes -9 and -8 also report
     * a media error with the item's duration. The message is returned as given, and callers treat
     * non-null as a rejection.
     */
    @Nullable
    public final String getItemErrorMessage(@NotNull AdapterItem item) {
        Object result = PatchProxy.applyOneRefs(item, this, AlbumAssetViewModel.class, "27");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        Pair<Integer, String> it = this.selectController.getItemError(item);
        switch (((Number) it.getFirst()).intValue()) {
            case -9:
                ReportHelper.reportMediaError(false, item.getDuration());
                break;
            case -8:
                ReportHelper.reportMediaError(false, item.getDuration());
        }

        return it.getSecond();
    }

    /**
     * Finds where the selected item at selectPosition sits in the current tab's filtered media
     * list, or -1 if that list is null or the item is not in it. tabTypeLiveData must already hold
     * a value because it is unboxed here, and selectPosition must be a valid index into the
     * selection.
     */
    public final int findIndexInList(int selectPosition) {
        Object result = PatchProxy.applyInt(AlbumAssetViewModel.class, "22", this, selectPosition);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        Object tabType = this.tabTypeLiveData.getValue();
        int currentTabType = ((Number) tabType).intValue();
        List<EditorImageInfo> data = this.getMediaListByTab(currentTabType, this.tabKeywordLiveData.getValue());
        if (data != null) {
            List<AdapterItem> selectedList = this.getSelectedList();
            return kotlin.collections.CollectionsKt.indexOf(data, selectedList != null ? selectedList.get(selectPosition) : null);
        } else {
            return -1;
        }
    }

    /**
     * Writes the album LiveData, which getMediaListByTab reads when matching items to an album
     * path.
     */
    public final void setCurrentAlbum2(@NotNull AlbumInfo album) {
        if (PatchProxy.applyVoidOneRefs(album, this, AlbumAssetViewModel.class, "41")) {
            return;
        }
        Log.i("AlbumAssetViewModel", "setCurrentAlbum() called with: currentAlbum = [" + album.getAlbumId() + "]");
        this.getCurrentAlbumLiveData().setValue(album);
    }

    /**
     * Adds the listener to the dispatcher's listener collection, which receives removal, list-set
     * and swap notifications from the controller.
     */
    @Override
    public void addSelectListener(@NotNull SelectListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, AlbumAssetViewModel.class, "71")) {
            return;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        if (!PatchProxy.applyVoidOneRefs(listener, controller, SelectControllerImpl.class, "30")) {
            SelectEventDispatcher dispatcher = controller.dispatcher;
            Objects.requireNonNull(dispatcher);
            if (!PatchProxy.applyVoidOneRefs(listener, dispatcher, SelectEventDispatcher.class, "2")) {
                dispatcher.getListeners().add(listener);
            }
        }
    }

    @Override
    public void removeSelectListener(@NotNull SelectListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, AlbumAssetViewModel.class, "78")) {
            return;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        if (!PatchProxy.applyVoidOneRefs(listener, controller, SelectControllerImpl.class, "31")) {
            SelectEventDispatcher dispatcher = controller.dispatcher;
            Objects.requireNonNull(dispatcher);
            if (!PatchProxy.applyVoidOneRefs(listener, dispatcher, SelectEventDispatcher.class, "3")) {
                dispatcher.getListeners().remove(listener);
            }
        }
    }

    /**
     * Null or empty paths are ignored. Each other call adds the path and raises the close total by
     * one, even for a path closed before, so closing the same path twice gives a total of 2.
     */
    public final void closeBubble(@Nullable String path) {
        if (PatchProxy.applyVoidOneRefs(path, this, AlbumAssetViewModel.class, "57")) {
            return;
        }
        boolean isEmpty;
        label31:
        {
            if (path != null) {
                if (path.length() != 0) {
                    isEmpty = false;
                    break label31;
                }
            }

            isEmpty = true;
        }

        if (!isEmpty) {
            Integer value = this.previewBubbleCloseCount.getValue();
            int count = value != null ? value.intValue() : 0;
            this.closedBubblePaths.add(path);
            ++count;
            String message = "close bubble, count=" + count + ", path=" + path;
            Log.i("AlbumAssetViewModel", message);
            this.previewBubbleCloseCount.setValue(count);
        }
    }

    /**
     * Tries to unselect first; if the item was selected it is removed and false is returned,
     * otherwise it is added and addSelectItem's result is returned, so true means the item is now
     * selected.
     */
    @Override
    public boolean toggleSelect2(@NotNull AdapterItem item) {
        Object result = PatchProxy.applyOneRefs(item, this, AlbumAssetViewModel.class, "77");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        Object controllerResult = PatchProxy.applyOneRefs(item, controller, SelectControllerImpl.class, "7");
        boolean added;
        if (controllerResult != PatchProxyResult.class) {
            added = (Boolean) controllerResult;
        } else {
            Log.i("AlbumSelectControllerImpl", "toggleSelect() called with: item = [" + item + "]");
            if (!controller.unselectItem(item)) {
                Log.i("AlbumSelectControllerImpl", "toggleSelect: add it");
                added = controller.addSelectItem(item);
            } else {
                added = false;
            }
        }
        return added;
    }

    /**
     * Null or empty paths are never reported closed. From 5 total closes on, every other path
     * reports closed; below that only paths recorded by closeBubble do.
     */
    public final boolean isBubbleClosed(@Nullable String path) {
        Object result = PatchProxy.applyOneRefs(path, this, AlbumAssetViewModel.class, "56");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        boolean isEmpty;
        label32:
        {
            if (path != null) {
                if (path.length() != 0) {
                    isEmpty = false;
                    break label32;
                }
            }

            isEmpty = true;
        }

        if (isEmpty) {
            return false;
        } else {
            Integer value = this.previewBubbleCloseCount.getValue();
            int closeCount = value != null ? value.intValue() : 0;
            if (closeCount >= 5) {
                String message = "reach max close limit...." + path;
                Log.i("AlbumAssetViewModel", message);
                return true;
            } else {
                boolean itemClosed = this.closedBubblePaths.contains(path);
                String message = "item has been closed=" + itemClosed + "...." + path;
                Log.i("AlbumAssetViewModel", message);
                return itemClosed;
            }
        }
    }

    /**
     * Runs the confirm checks and forwards the result to the AlbumCallback only when
     * buildConfirmResult returned a list; a null list means the flow already showed a toast or
     * finished elsewhere.
     */
    public final void notifyConfirm(@NotNull Fragment fragment) {
        if (PatchProxy.applyVoidOneRefs(fragment, this, AlbumAssetViewModel.class, "43")) {
            return;
        }
        Pair<List<AdapterItem>, Boolean> confirmResult = this.buildConfirmResult(fragment);
        if (confirmResult.getFirst() != null) {
            String sourcePage = this.holder.getPageInfo().getSourcePage();
            String pageName;
            // The source page is reported only while the fragment is still added; otherwise an
            // empty string is sent.
            if (sourcePage != null) {
                if (fragment.isAdded()) {
                    pageName = sourcePage;
                } else {
                    pageName = null;
                }
            } else {
                pageName = null;
            }

            String pageUri = pageName != null ? pageName : "";
            AlbumCallback callback = this.holder.getCallback();
            if (callback != null) {
                callback.onConfirm(confirmResult.getFirst(), confirmResult.getSecond().booleanValue(), this.holder.getOptions().getSourceIndex(), this.holder.getPageInfo().getSourceType(), pageUri);
            }
        }

    }

    /**
     * Removes the selection entry at position; when removal succeeds the dispatcher and every
     * non-null holder listener are told, and true is returned. An empty slot or a failed removeAt
     * gives false.
     */
    @Override
    public boolean removeSelectItem(int position) {
        Object result = PatchProxy.applyInt(AlbumAssetViewModel.class, "73", this, position);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        Object controllerResult = PatchProxy.applyInt(SelectControllerImpl.class, "5", controller, position);
        boolean removed;
        if (controllerResult != PatchProxyResult.class) {
            removed = (Boolean) controllerResult;
        } else {
            AdapterItem item = controller.getSelectList().getItem(position);
            if (item != null) {
                if (controller.getSelectList().removeAt(position)) {
                    Log.i("AlbumSelectControllerImpl", "removeSelectItem: has exist remove it");
                    controller.dispatcher.notifyItemRemoved(item, position);
                    for (IAlbumMainFragment.AlbumSelectItemListener listener : controller.holder.getSelectItemListeners()) {
                        if (listener != null) {
                            listener.onSelectItemRemoved(item);
                        }
                    }
                    return true;
                }
                Log.d("AlbumSelectControllerImpl", "removeSelectItem: cant find item " + item);
            }
            removed = false;
        }
        return removed;
    }

    /**
     * Replaces the whole selection. When missing items are kept, the list is copied as given, and
     * null becomes an empty list; otherwise it passes through the rules below first.
     */
    @Override
    public void setSelectedList(@Nullable List<AdapterItem> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, AlbumAssetViewModel.class, "75")) {
            return;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        if (!PatchProxy.applyVoidOneRefs(list, controller, SelectControllerImpl.class, "9")) {
            List selectedList;
            if (controller.holder.getOptions().isKeepMissingItems()) {
                if (list == null || (selectedList = kotlin.collections.CollectionsKt.toMutableList(list)) == null) {
                    selectedList = new ArrayList<>();
                }
            } else {
                SelectRules rules = SelectRules.INSTANCE;
                MediaChecker checker = controller.holder.getConfig().getCheckDelegate();
                Objects.requireNonNull(rules);
                Object rulesResult = PatchProxy.applyTwoRefs(list, checker, rules, SelectRules.class, "8");
                if (rulesResult != PatchProxyResult.class) {
                    selectedList = (List) rulesResult;
                } else {
                    // drops bad media and keeps only the first item of each path
                    HashSet<String> paths = new HashSet<>(list != null ? list.size() : 0);
                    LinkedList<AdapterItem> uniqueList = new LinkedList<>();
                    if (list != null) {
                        Iterable iterable = kotlin.collections.CollectionsKt.filterNotNull(list);
                        if (iterable != null) {
                            for (AdapterItem item : (Iterable<AdapterItem>) iterable) {
                                // A bad item is skipped before its path is recorded, so a later
                                // valid item with the same path is still kept. Paths [a, b, a]
                                // become [a, b].
                                if (checker.isBadMediaInfo(item)) {
                                    continue;
                                }
                                if (!paths.contains(item.getPath())) {
                                    uniqueList.add(item);
                                } else {
                                    Log.i("Util", "removeDuplicate: duplicate " + item.getPath());
                                }
                                paths.add(item.getPath());
                            }
                        }
                    }
                    selectedList = uniqueList;
                }
            }
            // The list is stored before listeners are notified, so listeners reading the selection
            // see the new contents.
            controller.getSelectList().setAll(selectedList);
            controller.dispatcher.notifyListSet(selectedList);
            Log.i("AlbumSelectControllerImpl", "setSelectedList: add all list size=" + selectedList.size());
        }
    }

    /**
     * Validates the selection for confirming and returns a pair of list and convert flag. A null
     * list tells the caller to stop: a toast was shown, or the result was already delivered
     * through the callback or activity result.
     */
    @NotNull
    public final Pair<List<AdapterItem>, Boolean> buildConfirmResult(@NotNull final Fragment fragment) {
        Object result = PatchProxy.applyOneRefs(fragment, this, AlbumAssetViewModel.class, "44");
        if (result != PatchProxyResult.class) {
            return (Pair) result;
        }
        List<AdapterItem> selectedList = this.getSelectedList();
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        // The convert flag starts as true when no selected item is a video.
        boolean needConvert = !this.hasVideoItem();

        String source = "";
        String destination = "";
        // In preview mode the current item sets the report's destination and source labels, and it
        // is used as the selection when nothing was selected.
        if (this.holder.getPreviewOptions().isPreviewMode()) {
            AdapterItem item = this.currentItem;
            if (item != null) {
                destination = "PHOTO_PREVIEW";
            }

            if (item != null) {
                source = "PRODUCE_NEXT_EDIT";
            }

            // The previewed item must pass both the error check and SelectRules.isValidMedia;
            // either failure shows a toast and returns a null list.
            if (selectedList.isEmpty()) {
                AdapterItem previewItem = this.currentItem;
                if (previewItem != null) {
                    String errMsg = this.getItemErrorMessage(previewItem);
                    if (errMsg != null) {
                        ToastFactory.showToast(errMsg);
                        return new Pair<>(null, Boolean.FALSE);
                    }

                    ArrayList<AdapterItem> previewList = new ArrayList<>();
                    selectedList = previewList;
                    previewList.add(this.currentItem);

                    Object rulesResult = PatchProxy.applyOneRefs(selectedList, null, SelectRules.class, "15");
                    boolean allValid;
                    if (rulesResult != PatchProxyResult.class) {
                        allValid = (Boolean) rulesResult;
                    } else {
                        allValid = true;
                        for (AdapterItem media : selectedList) {
                            if (!SelectRules.isValidMedia(media)) {
                                allValid = false;
                                break;
                            }
                        }
                    }
                    if (!allValid) {
                        ToastFactory.showToast(R.string.album_selected_media_unsupported);
                        return new Pair<>(null, Boolean.FALSE);
                    }

                    // With the preview item as the only entry, the convert flag depends only on
                    // whether it is a video.
                    if (this.currentItem.getDataType() != DataType.VIDEO) {
                        needConvert = true;
                    } else {
                        needConvert = false;
                    }
                }
            }
        }

        // MissingItem placeholders are left out of the count and the report, but the unfiltered
        // selectedList is what gets returned or delivered.
        ArrayList<AdapterItem> selectedMediaList = new ArrayList<>();
        for (AdapterItem media : selectedList) {
            if (!(media instanceof MissingItem)) {
                selectedMediaList.add(media);
            }
        }

        boolean hasMedia = !selectedMediaList.isEmpty();
        String buttonTypeStr;
        if (hasMedia) {
            buttonTypeStr = "abled";
        } else {
            buttonTypeStr = "unabled";
        }

        // button_type is abled when at least one real item is selected; is_full_screen is added
        // only for an AlbumFragment when the page allows full screen, and is false when the panel
        // is absent.
        Map params = new HashMap<>();
        params.put("button_type", buttonTypeStr.length() == 0 ? "abled" : buttonTypeStr);
        if (this.holder.getPageConfig().isFullScreenEnabled() && fragment instanceof AlbumFragment) {
            SelectedPanel panel = ((AlbumFragment) fragment).getSelectedPanel();
            params.put("is_full_screen", String.valueOf(panel != null && panel.isFullScreen));
        }

        if (!PatchProxy.applyVoidFourRefs(destination, "click_next", source, params, null, ReportHelper.class, "5")) {
            ReportHelper.reportEvent(406, "click_next", null, params, destination, source);
        }

        // The minimum applies to real items only, so min 1 with a selection holding just one
        // placeholder gives 0 and fails.
        Object minResult = PatchProxy.applyOneRefs(selectedMediaList, this, AlbumAssetViewModel.class, "45");
        boolean minReached;
        if (minResult != PatchProxyResult.class) {
            minReached = (Boolean) minResult;
        } else {
            int minSelectedCount = this.holder.getConfig().getMinSelectedCount();
            Log.d("AlbumAssetViewModel", "minSelectedCount=" + minSelectedCount + ", selectedMediaList.size=" + selectedMediaList.size());
            minReached = selectedMediaList.size() >= minSelectedCount;
        }
        if (!minReached) {
            // The toast text falls back from the config's empty message to the page hint and then
            // to the string resource.
            String msg = this.holder.getConfig().emptyMessage;
            if (msg == null) {
                msg = this.holder.getPageConfig().hint;
                if (msg == null) {
                    msg = ResUtil.getString(R.string.album_select_at_least_one);
                }
            }

            ToastFactory.showToast(msg);
            return new Pair<>(null, Boolean.FALSE);
        } else {
            // Pages that return a result deliver the list themselves, through the callback when
            // one is set or else through the activity result, so a null list is returned and the
            // caller does nothing more.
            if (this.holder.getPageInfo().isReturnResult()) {
                if (this.holder.getCallback() != null) {
                    AlbumCallback callback = this.holder.getCallback();
                    if (callback != null) {
                        callback.onSelectFinished(selectedList, fragment.getActivity());
                    }
                } else {
                    this.returnActivity(selectedList, fragment.getActivity());
                }

                return new Pair<>(null, Boolean.FALSE);
            } else {
                return new Pair<>(selectedList, needConvert);
            }
        }
    }

    /**
     * Finishes the activity with the list as the album_data_list extra; a null activity means
     * nothing happens. The list must be Serializable for the cast to succeed.
     */
    private void returnActivity(final List<AdapterItem> selectedList, final Activity activity) {
        if (PatchProxy.applyVoidTwoRefs(selectedList, activity, this, AlbumAssetViewModel.class, "47")) {
            return;
        }
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("album_data_list", (Serializable) selectedList);
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    /**
     * Checks the write-external-storage permission through the app runtime's permission manager; a
     * null activity gives false.
     */
    public final boolean hasStoragePermission(@Nullable Activity activity) {
        Object result = PatchProxy.applyOneRefs(activity, this, AlbumAssetViewModel.class, "39");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        return activity == null ? false : AppRuntime.instance.getPermissionManager().hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Returns the media shown in a tab. The list is rebuilt on every call, so callers that index
     * into it must read it again after the tab or album changes.
     */
    @Nullable
    @JvmOverloads
    public final List<EditorImageInfo> getMediaListByTab(final int tabType, @Nullable final String analyze) {
        Object result = PatchProxy.applyIntObject(AlbumAssetViewModel.class, "16", this, tabType, analyze);
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        Integer tabTypeValue = tabType;
        Object listResult = PatchProxy.applyTwoRefs(analyze, tabTypeValue, this, AlbumAssetViewModel.class, "12");
        // A new preloader is built for the requested tab type with the keyword and config, and its
        // full media list is taken; nothing is cached between calls.
        Iterable mediaList = listResult != PatchProxyResult.class ? (List) listResult
                : PreloaderFactory.create(tabTypeValue != null ? tabTypeValue.intValue()
                : analyze != null && analyze.length() > 0 && !Objects.equals(analyze, "tab_all") ? 3 : this.holder.getDefaultTabType(),
                analyze, this.holder.getConfig()).getMediaList();
        ArrayList<EditorImageInfo> filtered = new ArrayList<>();
        for (Object element : mediaList) {
            EditorImageInfo item = (EditorImageInfo) element;
            SelectFilter filter = SelectFilter.INSTANCE;
            Objects.requireNonNull(filter);
            Object filterResult = PatchProxy.applyObjectInt(SelectFilter.class, "2", filter, item, tabType);
            boolean matchTab;
            if (filterResult != PatchProxyResult.class) {
                matchTab = (Boolean) filterResult;
            } else {
                // Tab 0 keeps item types 1 and 2, tab 1 keeps type 0, tabs 2 to 4 keep every type
                // and any other tab keeps nothing. An item of type 0 is dropped from tab 0 but
                // kept in tab 1.
                if (tabType != 0) {
                    if (tabType != 1 ? tabType == 2 || tabType == 3 || tabType == 4 : item.type == 0) {
                        matchTab = true;
                    } else {
                        matchTab = false;
                    }
                } else {
                    int type = item.type;
                    if (type == 1 || type == 2) {
                        matchTab = true;
                    } else {
                        matchTab = false;
                    }
                }
            }
            boolean selectable;
            // Items passing the tab test must also match the current album's path; with no album
            // set, null is passed and matchAlbum decides.
            if (matchTab) {
                AlbumInfo album = this.getCurrentAlbumLiveData().getValue();
                selectable = filter.matchAlbum(item, album != null ? album.getPath() : null);
            } else {
                selectable = false;
            }
            if (selectable) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Swaps two selection entries in place and records the swap on the list value so observers get
     * a SWAP update instead of a full reload.
     */
    @Override
    public void swapSelectItem2(int from, int to) {
        if (PatchProxy.applyVoidIntInt(AlbumAssetViewModel.class, "76", this, from, to)) {
            return;
        }
        SelectControllerImpl controller = this.selectController;
        Objects.requireNonNull(controller);
        if (!PatchProxy.applyVoidIntInt(SelectControllerImpl.class, "12", controller, from, to)) {
            Log.d("AlbumSelectControllerImpl", "swapSelectItem() called with: from = [" + from + "], to = [" + to + "]");
            // Only from >= 0 and to < count are checked; other arguments log and do nothing.
            if (from >= 0 && to < controller.getSelectList().getCount()) {
                SelectItemList<AdapterItem> selectList = controller.getSelectList();
                Objects.requireNonNull(selectList);
                if (!PatchProxy.applyVoidIntInt(SelectItemList.class, "11", selectList, from, to)) {
                    // The indices and update type are stored on the value before notifyChanged so
                    // observers can read which rows moved.
                    SelectItemListValue value = (SelectItemListValue) selectList.getValue();
                    if (value != null && !PatchProxy.applyVoidIntInt(SelectItemListValue.class, "8", value, from, to)) {
                        Collections.swap(value.items, from, to);
                        value.setFromIndex(from);
                        value.toIndex = to;
                        value.setUpdateType(UpdateType.SWAP);
                    }
                    selectList.notifyChanged();
                }
                // Dispatcher listeners are told after the list value has changed.
                controller.dispatcher.notifySwap(from, to);
            } else {
                Log.d("AlbumSelectControllerImpl", "swapSelectItem: wrong args");
            }
        }
    }

    /**
     * Returns the item at pos in the tab's filtered list, or null when the list is null or pos is
     * outside 0 to size - 1; with 3 items, pos 3 gives null.
     */
    @Nullable
    @JvmOverloads
    public final EditorImageInfo getMediaAt(int tabType, int pos, @Nullable String analyze) {
        Object result = PatchProxy.applyIntIntObject(AlbumAssetViewModel.class, "19", this, tabType, pos, analyze);
        if (result != PatchProxyResult.class) {
            return (EditorImageInfo) result;
        }

        List<EditorImageInfo> mediaList = this.getMediaListByTab(tabType, analyze);
        EditorImageInfo media = null;
        if (mediaList != null) {
            if (!(pos >= 0 && pos <= mediaList.size() - 1)) {
                mediaList = null;
            }
            if (mediaList != null) {
                media = mediaList.get(pos);
            }
        }

        return media;
    }

    /**
     * When bit 2 of mask is set, the selectController argument is ignored and a new
     * SelectControllerImpl is built on the same holder.
     */
    public AlbumAssetViewModel(AlbumHolder holder, SelectControllerImpl selectController, int mask, DefaultConstructorMarker marker) {
        super();
        SelectControllerImpl controller;
        if ((mask & 2) != 0) {
            controller = new SelectControllerImpl(holder, null, 2, null);
        } else {
            controller = selectController;
        }
        this.selectController = controller;

        // Select availability starts from the config's select-enabled flag.
        this.canSelectLiveData = new CanSelectLiveData(this, holder, holder.getConfig().isSelectEnabled());
        this.holder = holder;
        // The album LiveData is created by CurrentAlbumLiveDataFactory on the first
        // getCurrentAlbumLiveData call, not here.
        this.currentAlbumLazy = LazyKt.lazy(CurrentAlbumLiveDataFactory.INSTANCE);
        Boolean falseValue;
        this.loadingLiveData = new MutableLiveData<>(falseValue = Boolean.FALSE);
        // Preloading starts enabled or disabled according to the holder's options; loading,
        // multi-select and refresh all start false.
        this.preloadEnabledLiveData = new MutableLiveData<>(Boolean.valueOf(holder.getOptions().isPreloadEnabled()));
        this.multiSelectLiveData = new MutableLiveData<>(falseValue);
        this.tabTypeLiveData = new MutableLiveData<>();
        this.tabKeywordLiveData = new MutableLiveData<>();
        this.needRefreshLiveData = new MutableLiveData<>(falseValue);

        this.indexSubject = PublishSubject.create();

        this.shareSubject = PublishSubject.create();

        this.refreshSubject = PublishSubject.create();

        this.countSubject = PublishSubject.create();

        this.progressLiveData = new MutableLiveData<>(null);
        this.swipeEnabledLiveData = new MutableLiveData<>();

        Integer zero;
        this.sizeLiveData = new MutableLiveData<>(zero = Integer.valueOf(0));
        this.itemStateMap = new HashMap<>();
        this.autoSelect = true;

        this.previewBubbleCloseCount = new MutableLiveData<>(zero);
        this.closedBubblePaths = new HashSet<>();

        this.selectListener = new SelectListenerAdapter(this);
    }

    /**
     * Checks on a background thread whether the selected files still exist, unselects those that
     * do not, and reports to callback whether the selection size equals expectedCount and whether
     * placeholders were added. Calls made while a check is still running are dropped.
     */
    public final void checkSelectedFilesExist(@NotNull RxFragment fragment, @NotNull final List<? extends AdapterItem> selectedList, final int expectedCount,
            @NotNull final Function2<? super Boolean, ? super Boolean, Unit> callback) {
        if (PatchProxy.isSupport(AlbumAssetViewModel.class) && PatchProxy.applyVoidFourRefs(fragment, selectedList, expectedCount, callback, this, AlbumAssetViewModel.class, "48")) {
            return;
        }
        Disposable disposable = this.absentCheckDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        Log.d("AlbumAssetViewModel", "ifAnyFileNotFoundShowToast: " + selectedList.size());
        // Only EditorImageInfo items that are not MissingItem placeholders are checked on disk.
        ArrayList<EditorImageInfo> mediaList = new ArrayList<>();
        for (AdapterItem item : selectedList) {
            if (item instanceof EditorImageInfo) {
                mediaList.add((EditorImageInfo) item);
            }
        }
        ArrayList<EditorImageInfo> checkList = new ArrayList<>();
        for (Object media : mediaList) {
            if (!(media instanceof MissingItem)) {
                checkList.add((EditorImageInfo) media);
            }
        }
        // Set inside the success handler and read by both handlers; the error handler sees its
        // initial false.
        final Ref.BooleanRef hasMissing = new Ref.BooleanRef();
        hasMissing.element = false;
        Object result = PatchProxy.applyOneRefs(checkList, this, AlbumAssetViewModel.class, "49");
        Single single;
        if (result != PatchProxyResult.class) {
            single = (Single) result;
        } else {
            // emits the paths of files that no longer exist
            Single fromCallable = Single.fromCallable(new AbsentFileNameCallable<>(checkList));
            AppRuntime runtime = AppRuntime.instance;
            // The lookup runs on the io scheduler and results arrive on the main scheduler, where
            // the selection is changed.
            single = fromCallable.subscribeOn(runtime.getSchedulers().io()).observeOn(runtime.getSchedulers().main());
        }
        // bindToLifecycle ends the check with the fragment, so callback may never be invoked if
        // the fragment goes away first.
        this.absentCheckDisposable = single.compose(fragment.bindToLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                List absentFileNameList = (List) value;
                if (!PatchProxy.applyVoidOneRefs(absentFileNameList, this, getClass(), "1")) {
                    boolean empty = CollectionUtils.isEmpty(absentFileNameList);
                    boolean matched = true;
                    if (!empty) {
                        // A missing file is unselected, and when missing items are kept a
                        // MissingItem with the same duration is added in its place so the count is
                        // preserved.
                        for (AdapterItem item : selectedList) {
                            if (absentFileNameList.contains(item.getPath())) {
                                AlbumAssetViewModel.this.unselectItem(item);
                                if (AlbumAssetViewModel.this.getHolder().getOptions().isKeepMissingItems()) {
                                    AlbumAssetViewModel.this.addSelectItem(new MissingItem(item.getDuration()));
                                    hasMissing.element = true;
                                }
                            }
                        }
                    }
                    List<AdapterItem> currentList = AlbumAssetViewModel.this.getSelectedList();
                    // Expected 3 with one file gone: with placeholders kept the size stays 3 and
                    // the callback gets (true, true), if the placeholder is accepted; without them
                    // the size is 2 and it gets (false, false).
                    callback.invoke((currentList != null ? currentList.size() : 0) != expectedCount ? false : matched, hasMissing.element);
                    // Clearing the field lets the next checkSelectedFilesExist call start a new
                    // check.
                    Disposable checkDisposable = AlbumAssetViewModel.this.absentCheckDisposable;
                    if (checkDisposable != null) {
                        checkDisposable.dispose();
                    }
                    AlbumAssetViewModel.this.absentCheckDisposable = null;
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                // On failure nothing is unselected; the callback still reports whether the current
                // size equals expectedCount, and the error is logged.
                Throwable error = (Throwable) value;
                if (!PatchProxy.applyVoidOneRefs(error, this, getClass(), "1")) {
                    List<AdapterItem> currentList = AlbumAssetViewModel.this.getSelectedList();
                    callback.invoke((currentList != null ? currentList.size() : 0) == expectedCount, hasMissing.element);
                    Log.e("AlbumAssetViewModel", "ifAnyFileNotFoundShowToast: ", error);
                    Disposable checkDisposable = AlbumAssetViewModel.this.absentCheckDisposable;
                    if (checkDisposable != null) {
                        checkDisposable.dispose();
                    }
                    AlbumAssetViewModel.this.absentCheckDisposable = null;
                }
            }
        });
    }

    /**
     * Opens the controller's preview unless the config disables preview; the callback's
     * onOpenPreview runs in both cases.
     */
    @Override
    public void openPreview(@NotNull Fragment fragment, int index, @Nullable List<? extends AdapterItem> list, int source,
            @Nullable ShareViewInfo shareViewInfo, @Nullable PageEvent pageEvent, @Nullable PageMetrics pageMetrics) {
        if (PatchProxy.isSupport(AlbumAssetViewModel.class) && PatchProxy.applyVoid(new Object[]{fragment, Integer.valueOf(index), list,
                Integer.valueOf(source), shareViewInfo, pageEvent, pageMetrics}, this, AlbumAssetViewModel.class, "55")) {
            return;
        }
        if (!this.holder.getConfig().previewDisabled) {
            this.selectController.openPreview(fragment, index, list, source, shareViewInfo, pageEvent, pageMetrics);
        }
        AlbumCallback callback = this.holder.getCallback();
        if (callback != null) {
            callback.onOpenPreview();
        }
    }

    /**
     * Returns the shared album LiveData, created by the lazy on first access and the same instance
     * afterwards.
     */
    @NotNull
    public final MutableLiveData<AlbumInfo> getCurrentAlbumLiveData() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "2");
        if (result != PatchProxyResult.class) {
            return (MutableLiveData<AlbumInfo>) result;
        }
        return (MutableLiveData<AlbumInfo>) this.currentAlbumLazy.getValue();
    }

    /**
     * The selection methods from here on pass straight to selectController with the same arguments
     * and return its result unchanged.
     */
    @Override
    public boolean addSelectItem(@NotNull AdapterItem item) {
        Object result = PatchProxy.applyOneRefs(item, this, AlbumAssetViewModel.class, "60");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return this.selectController.addSelectItem(item);
    }

    @Override
    @Nullable
    public Pair<Integer, AdapterItem> getSelectedItem(int position) {
        Object result = PatchProxy.applyInt(AlbumAssetViewModel.class, "64", this, position);
        if (result != PatchProxyResult.class) {
            return (Pair) result;
        }
        return this.selectController.getSelectedItem(position);
    }

    @Override
    public boolean selectItem(@NotNull AdapterItem item, int index, boolean notifyListeners) {
        Object result = PatchProxy.applyObjectIntBoolean(AlbumAssetViewModel.class, "61", this, item, index, notifyListeners);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return this.selectController.selectItem(item, index, notifyListeners);
    }

    @Override
    @NotNull
    public MutableLiveData<Pair<Integer, String>> getSelectErrorLiveData() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "58");
        if (result != PatchProxyResult.class) {
            return (MutableLiveData) result;
        }
        return this.selectController.getSelectErrorLiveData();
    }

    @Override
    @Nullable
    public List<AdapterItem> getSelectedList() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "68");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        return this.selectController.getSelectedList();
    }

    @Override
    public int getSelectIndex(@Nullable AdapterItem item) {
        Object result = PatchProxy.applyOneRefs(item, this, AlbumAssetViewModel.class, "67");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return this.selectController.getSelectIndex(item);
    }

    @Override
    public long getSelectedDuration() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "66");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        return this.selectController.getSelectedDuration();
    }

    @Override
    public boolean unselectItem(@NotNull AdapterItem item) {
        Object result = PatchProxy.applyOneRefs(item, this, AlbumAssetViewModel.class, "72");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return this.selectController.unselectItem(item);
    }

    @Override
    public void clearSelected() {
        if (PatchProxy.applyVoid(this, AlbumAssetViewModel.class, "63")) {
            return;
        }
        this.selectController.clearSelected();
    }

    @Override
    @NotNull
    public SelectItemList<AdapterItem> getSelectList() {
        Object result = PatchProxy.apply(this, AlbumAssetViewModel.class, "59");
        if (result != PatchProxyResult.class) {
            return (SelectItemList) result;
        }
        return this.selectController.getSelectList();
    }

    /**
     * Releases only the controller; onCleared does this too and also tears down the preloader.
     */
    @Override
    public void release() {
        if (PatchProxy.applyVoid(this, AlbumAssetViewModel.class, "62")) {
            return;
        }
        this.selectController.release();
    }
}
