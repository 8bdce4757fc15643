/*
 * Home feed page list that adds load tracking, paging rules for slide media types, and item
 * filtering to the paged list it extends. Subclasses supply the tab name, page type, fetch source
 * and page size. The tab name keys the pending tag registry, the block checker and the load
 * tracker; the page type keys the JSON cache. Each page goes through processItems, where filters
 * and ad rules drop photos and the dropped ones are posted under the page tag. It then goes
 * through onPageMerged, which logs heavy discards, assigns positions and advances pageIndex.
 * Nearly every method first asks PatchProxy and returns that value whenever it is not the
 * PatchProxyResult marker.
 */
package homefeed;

import com.google.common.collect.ArrayListMultimap;
import com.kuaishou.android.model.ads.PhotoAdvertisement;
import com.kuaishou.android.model.feed.FeedAdHelper;
import com.kwai.async.AsyncThreadFactory;
import com.kwai.framework.cache.JsonCacheManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.detail.jalratra.SlideMediaType;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;
import com.velbeno.gifshow.refresh.RefreshType;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.Log;

import addiscard.AdAbandonEvent;
import adlog.AdLogManager;
import app.feed.log.AnalyticsReporter;
import app.util3.Filter;
import app.util3.JsonObjectBuilder;
import common.LocalPostCache;
import config.RemoteConfig;
import app.eventbus.RxBusProvider;
import feedevent.FeedListUpdateEvent;
import feedfetch.FeedCachePolicy;
import feedfetch.FeedFetchStats;
import feedfetch.SlideFetchState;
import feedfetch.SlidePhotoPredicate;
import feedfilter.FeedFilters;
import feedfilter.LocalPostFilter;
import feedlog.FeedDebugLogger;
import io.reactivex.Observable;
import pendingtag.PendingTagRegistry;
import com.google.common.collect.Multimap;
import photoevent.PhotoListChangedEvent;
import photofilter.PhotoFilterRunner;
import app.photo.cache.PhotoMapEntry;
import app.feed2.QPhotoUtils;
import refresh.RefreshTypeAware;
import service.ServiceLocator;
import tracking.TabLoadTrackerPlugin;
import util.CollectionUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class HomeFeedPageList extends BaseHomeFeedList implements RefreshTypeAware {
    /**
     * Fetch timing record that FetchFeedLogTask fills and reports. While it is null,
     * onCompletedEvent schedules no fetch log.
     */
    public FeedFetchStats fetchStats;
    /**
     * Slide fetch state built in the constructor with this list. It holds the media type, the live
     * page limit and the no-more counter that hasMoreItems and shouldLoadMore read.
     */
    public SlideFetchState fetcher;
    public RefreshType refreshType;
    /**
     * The pm_tag value that refreshPage takes from the pending tag registry, or empty when the
     * entry had none.
     */
    public String pmTag;

    /**
     * Starts true. refreshPage clears it when it consumes a pending tag, onCompletedEvent sets it
     * again, and shouldShowEmpty requires it.
     */
    public boolean needsRefresh;
    /**
     * Counts merged pages: onPageMerged increments it after each merge. processItems uses it for
     * the top-page ad limit, and the discard log reports it.
     */
    public int pageIndex;
    public volatile HomeFeedResponse latestResponse;
    /**
     * In-memory first-page response, which loadCachedResponse prefers over the JSON cache.
     */
    public volatile HomeFeedResponse cachedResponse;
    public long lastFetchTime;
    /**
     * True from construction until the first onHasMoreChanged or onFetchError. While it is true
     * and the cache policy is on, an empty list needs no empty fetch.
     */
    public boolean loadingEnabled;
    /**
     * Optional hook. While it is null, refreshPage never blocks.
     */
    public HomeFeedPageList.BlockChecker blockChecker;

    /**
     * The tab name serves as page tag, tab key, pending tag lookup key and block check argument.
     */
    public abstract String getTabName();

    public abstract Observable<HomeFeedResponse> createFetchSource();

    /**
     * Page type, which forms part of the JSON cache key and is stamped on items and logs.
     */
    public abstract int getPageType();

    public abstract int getMaxPageSize();

    @Override
    public void onPrepare() {
        PatchProxy.applyVoid(this, HomeFeedPageList.class, "8");
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public HomeFeedPageList() {
        if (PatchProxy.applyVoid(this, HomeFeedPageList.class, "1")) {
            return;
        }

        this.needsRefresh = true;
        this.loadingEnabled = true;
        // Created with this list, which the fetch state's pageList is read from in the paging
        // checks below.
        this.fetcher = new SlideFetchState(this);
    }

    @Override
    public boolean isEmptyFetchNeeded() {
        // PatchProxy may supply the answer; otherwise only an empty list can need an empty fetch.
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "3");
        if (value != PatchProxyResult.class) {
            return (Boolean) value;
        }

        if (this.isEmpty()) {
            Object mapObject = PatchProxy.apply(this, HomeFeedPageList.class, "39");
            // Cache support means loading is still enabled and FeedCachePolicy is on. In that case
            // an empty list returns false, e.g. before the first page has arrived with the policy
            // on.
            boolean isSupport = mapObject != PatchProxyResult.class ? (Boolean) mapObject : this.loadingEnabled && FeedCachePolicy.isEnabled();
            if (isSupport) {
                return false;
            }

            return true;
        }

        return false;
    }

    public String getApiCacheKey() {
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "33");
        if (value != PatchProxyResult.class) {
            return (String) value;
        }
        // Page type 3, for example, gives the key home_feed_list_3, which loadCachedResponse
        // reads.
        return "home_feed_list_" + getPageType();
    }

    public String getTabKey() {
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "5");
        if (value != PatchProxyResult.class) {
            return (String) value;
        }
        // Tab key and page tag both equal the tab name unless PatchProxy supplies another value.
        return this.getTabName();
    }

    @Override
    public boolean hasPendingFetch() {
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "43");
        if (value != PatchProxyResult.class) {
            return (Boolean) value;
        }
        Objects.requireNonNull(this.fetcher);
        return false;
    }

    @Override
    public String getPageTag() {
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "4");
        if (value != PatchProxyResult.class) {
            return (String) value;
        }
        return this.getTabName();
    }

    @Override
    public boolean shouldShowEmpty() {
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "2");
        if (value != PatchProxyResult.class) {
            return (Boolean) value;
        }
        // The empty state shows only while needsRefresh is set, so a consumed pending tag hides it
        // until the next completed event.
        return this.isEmpty() && this.needsRefresh;
    }

    @Override
    public Observable<HomeFeedResponse> getFetchObservable() {
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "6");
        if (value != PatchProxyResult.class) {
            return (Observable) value;
        }
        // Tells the tab load tracker that a load has started, with the flag false, whereas
        // loadCachedResponse passes true.
        TabLoadTrackerPlugin tab = (TabLoadTrackerPlugin) ServiceLocator.get(-1343064608);

        if (tab != null) {
            tab.getTabLoadTracker().onLoadStart(this.getTabKey(), false);
        }

        return null;
    }

    @Override
    public void resetMode() {
        if (PatchProxy.applyVoid(this, HomeFeedPageList.class, "41")) {
            return;
        }
        // The parent sets page mode 1 first, then the fetch state resets its own mode.
        super.resetMode();
        this.fetcher.resetMode();
    }

    @Override
    public Object loadCachedResponse() {
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "7");
        HomeFeedResponse result;
        if (value != PatchProxyResult.class) {
            result = (HomeFeedResponse) value;
            return result;
        }
        // Only the first page reads a cache; any other page gets null.
        if (this.isFirstPage()) {
            TabLoadTrackerPlugin tab = (TabLoadTrackerPlugin) ServiceLocator.get(-1343064608);
            if (tab != null) {
                tab.getTabLoadTracker().onLoadStart(this.getTabKey(), true);
            }

            // The memory copy wins. Otherwise the JSON cache is read under getApiCacheKey, which
            // may yield null.
            result = this.cachedResponse == null ? ((JsonCacheManager) ServiceLocator.get(1596841652)).get(this.getApiCacheKey(), HomeFeedResponse.class) : this.cachedResponse;

            // Start and end, both with the flag true, bracket the cache read, whether or not it
            // hit.
            if (tab != null) {
                tab.getTabLoadTracker().onLoadEnd(this.getTabKey(), true);
            }

            return result;

        }
        result = null;
        return result;
    }

    @Override
    public void refreshPage() {
        if (PatchProxy.applyVoid(this, HomeFeedPageList.class, "17")) {
            return;
        }
        if (getTabName() != null) {
            String tagName = getTabName();
            Object containsResult = PatchProxy.applyOneRefs(tagName, null, PendingTagRegistry.class, "3");
            boolean makeBlock;
            if (containsResult != PatchProxyResult.class) {
                makeBlock = (Boolean) containsResult;
            } else {
                // The tab counts as pending when tagMap maps its name to a map that itself has the
                // tab name as a key. A missing entry means not pending.
                Map<String, String> tags = PendingTagRegistry.tagMap.get(tagName);
                makeBlock = tags == null ? false : tags.containsKey(tagName);
            }
            if (makeBlock) {
                // Consuming a pending tag clears needsRefresh, so shouldShowEmpty stays false
                // until onCompletedEvent.
                this.needsRefresh = false;
                String pendingTagName = this.getTabName();
                Object tagResult = PatchProxy.applyOneRefs(pendingTagName, null, PendingTagRegistry.class, "4");
                String pendingTag;
                if (tagResult != PatchProxyResult.class) {
                    pendingTag = (String) tagResult;
                } else {
                    // Removing the entry consumes the tag once; pmTag gets its pm_tag value or an
                    // empty string.
                    Map<String, String> tags = PendingTagRegistry.tagMap.remove(pendingTagName);
                    pendingTag = tags == null ? "" : StringUtils.nullToEmpty(tags.get("pm_tag"));
                }
                this.pmTag = pendingTag;

            }
        }


        // Blocking is decided apart from the pending tag. Without a blockChecker the refresh
        // always reaches the parent.
        boolean makeBlock = false;
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "18");
        if (value != PatchProxyResult.class) {
            makeBlock = (Boolean) value;
        } else if (this.blockChecker != null) {
            makeBlock = this.blockChecker.isBlocked(this.getTabName());
        }

        if (!makeBlock) {
            Log.d("feed_request_tag", HomeFeedPageList.class.getSimpleName() + "-> 不block feed刷新");
            super.refreshPage();
        } else {
            Log.d("feed_request_tag", HomeFeedPageList.class.getSimpleName() + "-> block feed刷新");
        }

        // The live no-more counter restarts on every refresh, whether it was blocked or not.
        this.fetcher.noMoreCheckCount = 0;
    }

    @Override
    public boolean hasMoreItems() {
        Object value = PatchProxy.apply(this, HomeFeedPageList.class, "42");
        if (value != PatchProxyResult.class) {
            return (Boolean) value;
        }
        SlideFetchState fetchState = this.fetcher;
        Objects.requireNonNull(fetchState);

        boolean hasMore;
        Object fetchStateResult = PatchProxy.apply(fetchState, SlideFetchState.class, "4");
        if (fetchStateResult != PatchProxyResult.class) {
            hasMore = (Boolean) fetchStateResult;
            return hasMore;
        }

        // These rules are inlined from the fetch state. There is no more when the list itself has
        // no more pages or the media type is ALL.
        if (!fetchState.pageList.hasMore()) {
            return false;
        }

        if (fetchState.mediaType == SlideMediaType.ALL) {
            return false;
        }

        List<QPhoto> data = fetchState.pageList.getLatestPage().getItems();
        if (!CollectionUtils.isEmpty(data)) {
            // hasMore is true only when no item of the latest page matches SlidePhotoPredicate.
            // Any match ends paging and resets the counter.
            hasMore = !Observable.fromIterable(data).any(new SlidePhotoPredicate(fetchState)).blockingGet();
            if (!hasMore) {
                fetchState.noMoreCheckCount = 0;
                return hasMore;
            }

            // Non-live media keep paging as long as no item matches.
            if (fetchState.mediaType != SlideMediaType.LIVE) {
                return hasMore;
            }

            // Live media page on only while the page reports more live streams and the counter is
            // under the limit. With limit 3, three such pages in a row return true and the fourth
            // returns false.
            if (fetchState.pageList.getLatestPage().mHasMoreLiveStream) {
                int checkCount = fetchState.noMoreCheckCount;
                if (checkCount < fetchState.maxCheckNoMorePage) {
                    ++fetchState.noMoreCheckCount;
                    return hasMore;
                }
            }
        } else {
            // An empty or missing latest page ends paging.
            Log.d("JalraTraDataFetcherImpl", "fetch data count 0");
        }

        hasMore = false;
        return hasMore;
    }

    @Override
    public void onHasMoreChanged(boolean hasMore) {
        if (PatchProxy.applyVoidBoolean(HomeFeedPageList.class, "9", this, hasMore)) {
            return;
        }
        // Any hasMore report ends the loading phase that isEmptyFetchNeeded checks.
        this.loadingEnabled = false;
        TabLoadTrackerPlugin tab = (TabLoadTrackerPlugin) ServiceLocator.get(-1343064608);
        if (tab != null) {
            tab.getTabLoadTracker().onLoadEnd(this.getTabKey(), hasMore);
        }
    }

    @Override
    public void onMediaTypeChanged(SlideMediaType mediaType) {
        if (PatchProxy.applyVoidOneRefs(mediaType, this, HomeFeedPageList.class, "40")) {
            return;
        }
        // The parent switches page mode to 2 before the fetch state learns the new type.
        super.onMediaTypeChanged(mediaType);
        SlideFetchState fetchState = this.fetcher;
        Objects.requireNonNull(fetchState);
        if (PatchProxy.applyVoidOneRefs(mediaType, fetchState, SlideFetchState.class, "2")) {
            return;
        }
        fetchState.mediaType = mediaType;
        if (mediaType == SlideMediaType.LIVE) {
            // Live media read the page limit from remote config, with default 3, and a configured
            // 0 becomes 1. Other types keep whatever limit was set before.
            fetchState.maxCheckNoMorePage = RemoteConfig.INSTANCE.getInt("FollowLiveMaxCheckNoMorePage", 3);
            int maxCheckPages = fetchState.maxCheckNoMorePage;
            if (maxCheckPages == 0) {
                fetchState.maxCheckNoMorePage = 1;
            }
        }

    }

    @Override
    public void onFetchError(Throwable error) {
        if (PatchProxy.applyVoidOneRefs(error, this, HomeFeedPageList.class, "10")) {
            return;
        }
        // A failure also ends the loading phase.
        this.loadingEnabled = false;
        TabLoadTrackerPlugin tab = (TabLoadTrackerPlugin) ServiceLocator.get(-1343064608);
        if (tab != null) {
            tab.getTabLoadTracker().onLoadFailed(this.getTabKey(), error);
            // The debug line is written only when a tracker exists.
            FeedDebugLogger debugLogger = (FeedDebugLogger) ServiceLocator.get(141591655);
            StringBuilder message = new StringBuilder();
            debugLogger.log(message.append("onDataFetchFailed HomeBasePageList tab: ").append(this.getTabKey()).toString());
        }

    }

    @Override
    public boolean shouldLoadMore(boolean hasMore) {
        Object value = PatchProxy.applyBoolean(HomeFeedPageList.class, "44", this, hasMore);
        if (value != PatchProxyResult.class) {
            return (Boolean) value;
        }
        SlideFetchState fetchState = this.fetcher;
        Objects.requireNonNull(fetchState);
        Object fetchStateResult = PatchProxy.applyBoolean(SlideFetchState.class, "3", fetchState, hasMore);
        // && binds before ||, so a true result needs hasMore. For live media it also needs the
        // counter at most the limit and more live streams on the latest page; limit 3 with counter
        // 3 still allows.
        return fetchStateResult != PatchProxyResult.class ? (Boolean) fetchStateResult
                : hasMore && (fetchState.mediaType != SlideMediaType.LIVE
                || fetchState.noMoreCheckCount <= fetchState.maxCheckNoMorePage
                && fetchState.pageList.getLatestPage().mHasMoreLiveStream);
    }

    @Override
    public void onCompletedEvent(HomeFeedResponse response) {
        if (PatchProxy.applyVoidOneRefs(response, this, HomeFeedPageList.class, "30")) {
            return;
        }
        this.needsRefresh = true;
        // completedOnce is static, so the first completion of any list sets it and it stays set.
        if (!BaseHomeFeedList.completedOnce) {
            BaseHomeFeedList.completedOnce = true;
        }

        if (this.fetchStats != null) {
            // Logging goes to AsyncThreadFactory.execute as a task, and only when fetchStats is
            // set.
            AsyncThreadFactory.execute(new FetchFeedLogTask(this, response));
        }

    }

    @Override
    public void setRefreshType(RefreshType type) {
        this.refreshType = type;
    }

    @Override
    public void postFirstPageEvent(HomeFeedResponse response, List<QPhoto> list) {
        if (!PatchProxy.applyVoidTwoRefs(response, list, this, HomeFeedPageList.class, "24")) {
            // Posts the first-page list on the RxBusProvider bus unless PatchProxy handles it.
            RxBusProvider.getInstance().post(new FeedListUpdateEvent(list));
        }
    }

    @Override
    public void onPageMerged(final HomeFeedResponse response, final List<QPhoto> list) {
        if (PatchProxy.applyVoidTwoRefs(response, list, this, HomeFeedPageList.class, "23")) {
            return;
        }
        // Snapshot taken before super.onPageMerged runs, so position assignment for later pages
        // gets the list as it was before this merge.
        List previousItems = new ArrayList<>(list);

        super.onPageMerged(response, list);
        if (!PatchProxy.applyVoidTwoRefs(response, list, this, HomeFeedPageList.class, "25") && response != null && response.getItems() != null && list != null) {

            // Counts the response photos whose id is absent from the merged list.
            int itemCount = response.getItems().size();
            int discardCounts = 0;
            for (QPhoto qPhoto : response.getItems()) {

                Object value1 = PatchProxy.applyTwoRefs(qPhoto, list, this, HomeFeedPageList.class, "26");
                boolean isTargetFound;
                if (value1 == PatchProxyResult.class) {
                    isTargetFound = false;
                    for (QPhoto photo : list) {
                        if (StringUtils.equals(photo.getPhotoId(), qPhoto.getPhotoId())) {
                            isTargetFound = true;
                            break;
                        }
                    }


                } else
                    isTargetFound = (boolean) value1;
                if (!isTargetFound) discardCounts++;

            }

            // Logs only when more than half were discarded: 6 of 10 gives 12 > 10 and logs, while
            // 5 of 10 gives 10 and does not.
            if (discardCounts * 2 > itemCount) {
                JsonObjectBuilder jsonObjectBuilder = JsonObjectBuilder.create();
                jsonObjectBuilder.putString("llsid", StringUtils.emptyIfNull(response.mLlsid));
                jsonObjectBuilder.putNumber("discardCount", discardCounts);
                jsonObjectBuilder.putNumber("type", getPageType());
                jsonObjectBuilder.putString("apiCacheKey", StringUtils.emptyIfNull(this.getApiCacheKey()));
                jsonObjectBuilder.putNumber("page", this.getPageIndex());
                AnalyticsReporter.logEvent("home_page_list_discard_event", jsonObjectBuilder.toJson(), 14);
            }

        }

        if (!PatchProxy.applyVoidTwoRefs(list, previousItems, this, HomeFeedPageList.class, "27")) {
            // The first page numbers its photos from an empty prefix; later pages pass the
            // pre-merge snapshot.
            if (this.isFirstPage()) {
                QPhotoUtils.assignPositionsInPage(Collections.emptyList(), list);
            } else {
                QPhotoUtils.assignPositionsInPage(previousItems, list);
            }
        }
        RxBus.INSTANCE.post(new PhotoListChangedEvent(response.mQPhotos, list, this.getPageType(), 1, this.isFirstPage()));
        // Incremented last, so the discard log above reports the index of the page being merged.
        this.pageIndex++;
    }

    @Override
    public List processItems(final HomeFeedResponse page, List currentEntities) {


        Object entities = PatchProxy.applyTwoRefs(page, currentEntities, this, HomeFeedPageList.class, "19");
        if (entities != PatchProxyResult.class) {
            return (List) entities;
        }

        // Stamped before the parent processes the page, using this list's page type and the
        // response llsid.
        QPhotoUtils.setSourceAndLoadSequence(page.getItems(), this.getPageType(), page.mLlsid);

        List<QPhoto> items = super.processItems(page, currentEntities);
        if (PatchProxy.applyVoidThreeRefs(page, currentEntities, items, this, HomeFeedPageList.class, "21")) {
            return items;
        }
        if (items != null) {
            // Gathers every photo removed below under a reason key, then posts them at the end
            // with the page tag.
            Multimap<String, QPhoto> mapEntity = ArrayListMultimap.create();

            // Photos caught by the local post filter are swapped for their locally cached versions
            Object localPostResult = PatchProxy.applyOneRefs(items, null, FeedFilters.class, "1");
            Multimap localPostPhotos;
            if (localPostResult != PatchProxyResult.class) {
                localPostPhotos = (Multimap) localPostResult;
            } else {
                Set localPosts = new LinkedHashSet<>();
                ArrayListMultimap removedPhotos = ArrayListMultimap.create();
                Filter[] filters = {new LocalPostFilter(removedPhotos, localPosts)};
                if (!items.isEmpty()) {
                    Iterator<QPhoto> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        QPhoto photo = iterator.next();
                        for (int i = 0; i < filters.length; i++) {
                            // A photo that any filter accepts is removed, and break stops further
                            // filters for it.
                            if (filters[i].accept(photo)) {
                                photo.getPhotoId();
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                if (!localPosts.isEmpty()) {
                    for (QPhoto photo : (Set<QPhoto>) localPosts) {
                        // Each set entry is found by its place in items. Only a photo still
                        // present is replaced, at the same index, by its cached copy.
                        int indexOf = items.indexOf(photo);
                        items.remove(photo);
                        if (indexOf != -1) {
                            LocalPostCache cache = LocalPostCache.Holder.INSTANCE;
                            String photoId = photo.getPhotoId();
                            Objects.requireNonNull(cache);
                            QPhoto localPhoto;
                            if (photoId == null) {
                                localPhoto = null;
                            } else {
                                // The memory map is checked first, then the JSON cache under
                                // local_post_cache_ plus the id, and a JSON hit is stored in the
                                // map. A null id or a miss in both leaves the photo removed.
                                Map<String, QPhoto> cachedPhotos = LocalPostCache.sPhotoMap;
                                if (cachedPhotos.containsKey(photoId)) {
                                    localPhoto = cachedPhotos.get(photoId);
                                } else {
                                    localPhoto = null;
                                }
                                if (localPhoto == null) {
                                    localPhoto = ((JsonCacheManager) ServiceLocator.get(1596841652))
                                            .get("local_post_cache_" + photoId, QPhoto.class);
                                    if (localPhoto != null) {
                                        cachedPhotos.put(localPhoto.getPhotoId(), localPhoto);
                                    }
                                }
                            }
                            if (localPhoto != null) {
                                items.add(indexOf, localPhoto);
                            }
                        }
                    }
                }
                localPostPhotos = removedPhotos;
            }
            mapEntity.putAll(localPostPhotos);

            // Each pass gets the same items list, so it sees what the earlier steps left. Its
            // result is merged into mapEntity.
            Object firstPassResult = PatchProxy.applyOneRefs(items, null, FeedFilters.class, "4");
            mapEntity.putAll(firstPassResult != PatchProxyResult.class ? (Multimap) firstPassResult
                    : PhotoFilterRunner.run(items, new FeedFilters.FirstPassFilter()));
            Object secondPassResult = PatchProxy.applyOneRefs(items, null, FeedFilters.class, "7");
            mapEntity.putAll(secondPassResult != PatchProxyResult.class ? (Multimap) secondPassResult
                    : PhotoFilterRunner.run(items, new FeedFilters.SecondPassFilter()));
            Object thirdPassResult = PatchProxy.applyOneRefs(items, null, FeedFilters.class, "8");
            mapEntity.putAll(thirdPassResult != PatchProxyResult.class ? (Multimap) thirdPassResult
                    : PhotoFilterRunner.run(items, new FeedFilters.ThirdPassFilter()));
            Object fourthPassResult = PatchProxy.applyOneRefs(items, null, FeedFilters.class, "5");
            mapEntity.putAll(fourthPassResult != PatchProxyResult.class ? (Multimap) fourthPassResult
                    : PhotoFilterRunner.run(items, new FeedFilters.FourthPassFilter()));

            // Stream type is set after the filter passes, so only photos that survived them are
            // stamped.
            QPhotoUtils.setStreamType(items, 0);

            Object adPatchResult = PatchProxy.applyOneRefs(items, this, HomeFeedPageList.class, "22");
            Multimap adPhotos;
            if (adPatchResult != PatchProxyResult.class) {
                adPhotos = (Multimap) adPatchResult;
            } else {
                adPhotos = ArrayListMultimap.create();
                // The ad steps run in order, the first-page scan and then the top-page limit, and
                // both results go into adPhotos.
                boolean firstPage = this.isFirstPage();
                Object firstPageResult = PatchProxy.applyObjectBoolean(FeedFilters.class, "9", null, items, firstPage);
                Multimap firstPageAds;
                if (firstPageResult != PatchProxyResult.class) {
                    firstPageAds = (Multimap) firstPageResult;
                } else if (firstPage && !items.isEmpty()) {
                    // Only the first items of the first page are scanned for ads
                    firstPageAds = ArrayListMultimap.create();
                    Iterator<QPhoto> iterator = items.iterator();
                    QPhoto splashAd = null;
                    int position = 0;
                    int splashPosition = 0;
                    // position advances only for non-splash items, so splash ads don't use up the
                    // firstPageAdScanCount budget, while removed abandonable ads do.
                    while (iterator.hasNext() && position < FeedFilters.firstPageAdScanCount) {
                        QPhoto photo = iterator.next();
                        PhotoAdvertisement advertisement = FeedAdHelper.getAdvertisement(photo);
                        if (advertisement != null) {
                            if (advertisement.isSplashAd()) {
                                AdLogManager.getLogger().info("QPhotoFilter", "filterAdByPosition, filter splashAd");
                                iterator.remove();
                                firstPageAds.put("first_page_ad", photo);
                                splashPosition = position;
                                splashAd = photo;
                                continue;
                            }
                            if (advertisement.canAdvertisementAbandoned()) {
                                AdLogManager.getLogger().info("QPhotoFilter", "filterAdByPosition, filter dsp or third_platform ad");
                                iterator.remove();
                                firstPageAds.put("first_page_ad", photo);
                                // Abandoned ads are removed, recorded under first_page_ad and
                                // announced with an AdAbandonEvent.
                                RxBusProvider.getInstance().post(new AdAbandonEvent(photo.mEntity, 1));
                            }
                        }
                        position++;
                    }
                    // The last splash seen goes back at its recorded position. With scan count 2
                    // and [A abandonable, S splash, B, C], A goes, S is taken out at position 1
                    // and B reaches 2, so [B, C] becomes [B, S, C]. A splash whose position is not
                    // below the remaining size, such as a lone splash, stays out of items.
                    if (splashAd != null && splashPosition < items.size()) {
                        AdLogManager.getLogger().info("QPhotoFilter", "filterAdByPosition, splashAd insert of " + splashPosition);
                        items.add(splashPosition, splashAd);
                    }
                } else {
                    // Pages other than the first, and empty pages, drop nothing here.
                    firstPageAds = ArrayListMultimap.create(0, 0);
                }
                adPhotos.putAll(firstPageAds);

                int splashIndex = 0;
                int pageIndex = this.getPageIndex();
                QPhoto splashAd = null;
                Object topPageResult = PatchProxy.applyObjectInt(FeedFilters.class, "10", null, items, pageIndex);
                Multimap topPageAds;
                if (topPageResult != PatchProxyResult.class) {
                    topPageAds = (Multimap) topPageResult;
                } else {
                    // Ads limited to the top pages are dropped once the page index passes their limit
                    topPageAds = ArrayListMultimap.create();
                    Iterator<QPhoto> iterator = items.iterator();
                    boolean splashShifted = false;
                    int position = 0;
                    while (iterator.hasNext()) {
                        QPhoto photo = iterator.next();
                        PhotoAdvertisement advertisement = FeedAdHelper.getAdvertisement(photo);
                        if (advertisement != null) {
                            if (advertisement.isSplashAd()) {
                                // Splash ads stay in the list here. Their index is recorded and
                                // position is not advanced.
                                splashIndex = position;
                                splashAd = photo;
                                continue;
                            }
                            PhotoAdvertisement.AdData adData = advertisement.mAdData;
                            if (adData != null) {
                                int displayInTopPageNum = adData.mDisplayInTopPageNum;
                                // An ad with a limit is dropped once pageIndex exceeds it: limit 2
                                // drops it at page index 3 but keeps it at 2. A limit of 0 or a
                                // page index of 0 keeps it.
                                if (displayInTopPageNum > 0 && pageIndex > 0 && pageIndex > displayInTopPageNum) {
                                    if (position < splashIndex) {
                                        splashShifted = true;
                                    }
                                    topPageAds.put("top_page_ad", photo);
                                    iterator.remove();
                                }
                            }
                        }
                        position++;
                    }
                    if (splashAd != null && splashIndex < items.size() && splashShifted) {
                        items.remove(splashAd);
                        items.add(splashIndex, splashAd);
                    }
                }
                adPhotos.putAll(topPageAds);
            }

            mapEntity.putAll(adPhotos);
            // All photos removed from this page go out in one PhotoMapEntry keyed by the page tag,
            // even when mapEntity is empty.
            RxBus.INSTANCE.post(new PhotoMapEntry(this.getPageTag(), mapEntity));
        }
        // A null result from the parent skips all filtering and is returned as is.
        return items;
    }

    /**
     * Lets a host veto refreshPage for a given tab name.
     */
    public interface BlockChecker {
        boolean isBlocked(String tabName);
    }
}
