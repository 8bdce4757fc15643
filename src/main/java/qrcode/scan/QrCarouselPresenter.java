/*
 * Builds the page switcher of the scan screen from two views. A ViewPager holds one fragment per
 * data-provider page, and a horizontal RecyclerView carousel of page items lets the centered item
 * choose the page. The carousel list is the provider's pages wrapped in empty padding items at
 * both ends. scrollToPage is the one route to selection: item taps, the post-touch snap and the
 * initial positioning all call it. It centers the item, updates the provider's current page,
 * switches the selected fragment and syncs the ViewPager. screenWidth from onCreate must be set
 * before onBind computes the padding.
 */
package qrcode.scan;

import android.content.SharedPreferences;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;
import com.velbeno.plugin.qrcode.api.commoditysearch.QRCommoditySearchFragment;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.scan.model.QRCodeDataProvider;
import app.scan.model.ScanPage;
import app.qrcode4.QRCodeItemPresenter;
import app.qrcode4.QRCodePagerAdapter;
import app.util3.ResUtil;

import jsonstore.JsonCacheStore;

import prefs.UserPrefs;

import prefs.EditorCommitter;

import util.ActivityUtils;
import util.ViewBinder;

import app.recycler.RecyclerAdapterBase;

public class QrCarouselPresenter extends PresenterV2 {

    /**
     * The fragment last marked selected, kept so the next switch can unmark it; null until the
     * first switch.
     */
    public BaseFragment currentFragment;
    public QRCodeDataProvider dataProvider;
    public QRCodeManagerFragment managerFragment;
    public View indicatorView;
    public RecyclerView recyclerView;
    public CommonLogViewPager viewPager;
    /**
     * Half the screen width in pixels, the x coordinate that item centers are aligned to.
     */
    public int centerOffset;
    public int screenWidth;
    /**
     * Number of padding items at each end of pages; 0 until onBind computes it.
     */
    public int paddingCount;
    /**
     * Carousel list: paddingCount padding items, then the provider's pages in order, then
     * paddingCount more. Indices used by scrollToPage and the snap listener refer to this list.
     */
    public List<ScanPage> pages;
    /**
     * Set by ScrollTouchListener when the finger lifts and cleared by ScrollSnapListener when
     * scrolling goes idle.
     */
    public boolean snapPending;
    /**
     * Assumed width of one carousel item, 80dp in pixels, used only to estimate how many items fit
     * across the screen.
     */
    public int itemWidth;

    public QrCarouselPresenter() {
        if (!PatchProxy.applyVoid(this, QrCarouselPresenter.class, "1")) {
            this.paddingCount = 0;
            this.pages = new ArrayList<>();
            this.snapPending = false;
            this.itemWidth = ResUtil.dpToPx(80.0f);
        }
    }

    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, QrCarouselPresenter.class, "3")) {
            this.recyclerView = (RecyclerView) ViewBinder.findById(view, R.id.recycler_view);
            this.viewPager = (CommonLogViewPager) ViewBinder.findById(view, R.id.view_pager);
            this.indicatorView = ViewBinder.findById(view, R.id.qr_indicator);
        }
    }

    @Override
    public void doInject() {
        if (!PatchProxy.applyVoid(this, QrCarouselPresenter.class, "2")) {
            this.managerFragment = injectByClass(QRCodeManagerFragment.class);
            this.dataProvider = (QRCodeDataProvider) injectByKey("KEY_QRCODE_DATA_PROVIDER");
        }
    }

    @Override
    public void onCreate() {
        if (!PatchProxy.applyVoid(this, QrCarouselPresenter.class, "4")) {
            this.screenWidth = ActivityUtils.getScreenWidth(getActivity());
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, QrCarouselPresenter.class, "5")) {
            QRCodeDataProvider dataProvider = this.dataProvider;
            if (!PatchProxy.applyVoid(dataProvider, QRCodeDataProvider.class, "4")) {
                dataProvider.setCurrentPage(dataProvider.getCurrentPage());
            }
            if (!PatchProxy.applyVoid(this, QrCarouselPresenter.class, "6")) {
                QRCodePagerAdapter qRCodePagerAdapter = new QRCodePagerAdapter(this.managerFragment.getChildFragmentManager());
                HashMap<ScanPage, BaseFragment> hashMap = new HashMap<>();
                // One fragment per provider page, keyed by the ScanPage object itself.
                // QR_CODE_SCAN, COMMODITY_SEARCH and AR each get their own fragment type, and any
                // other page falls back to the scan fragment.
                for (int i = 0; i < this.dataProvider.getPages().size(); i++) {
                    ScanPage scanPage = this.dataProvider.getPages().get(i);
                    QRCodeDataProvider qRCodeDataProvider = this.dataProvider;
                    Object applyOneRefs = PatchProxy.applyOneRefs(scanPage, qRCodeDataProvider, QRCodeDataProvider.class, "7");
                    BaseFragment baseFragment = applyOneRefs != PatchProxyResult.class ? (BaseFragment) applyOneRefs : scanPage.page == QRCodePage.QR_CODE_SCAN ? new QRScanFragmentV2(qRCodeDataProvider.fragment) : scanPage.page == QRCodePage.COMMODITY_SEARCH ? new QRCommoditySearchFragment(qRCodeDataProvider.fragment) : scanPage.page == QRCodePage.AR ? new QRARFragment(qRCodeDataProvider.fragment) : new QRScanFragmentV2(qRCodeDataProvider.fragment);
                    hashMap.put(scanPage, baseFragment);
                }
                this.viewPager.setAdapter(qRCodePagerAdapter);
                this.viewPager.setScrollable(false);
                // The offscreen limit equals the page count, so every page fragment stays created
                // while switching.
                this.viewPager.setOffscreenPageLimit(this.dataProvider.getPages().size());
                SparseArray<ScanPage> pageArray = this.dataProvider.getPages();
                // The adapter's items and fragment map are assigned directly and then refreshed.
                // The map must cover every real page because scrollToPage looks fragments up in
                // it.
                if (!PatchProxy.applyVoidTwoRefs(pageArray, hashMap, qRCodePagerAdapter, QRCodePagerAdapter.class, "2")) {
                    qRCodePagerAdapter.items = pageArray;
                    qRCodePagerAdapter.fragmentByItem = hashMap;
                    qRCodePagerAdapter.notifyDataSetChanged();
                }
                // The ViewPager starts on the provider's selected index before the carousel is
                // positioned.
                this.viewPager.setCurrentItem(this.dataProvider.getSelectedIndex());
            }
            if (!PatchProxy.applyVoid(this, QrCarouselPresenter.class, "7")) {
                if (!PatchProxy.applyVoid(this, QrCarouselPresenter.class, "9")) {
                    // Example: a 1080 px screen with 80dp = 240 px gives centerOffset 540 and
                    // paddingCount (1080/240 + 1)/2 = (4 + 1)/2 = 2 in integer division. With
                    // three real pages the list then holds 7 items.
                    this.centerOffset = this.screenWidth / 2;
                    // empty items on both ends so the first and last pages can reach the center
                    this.paddingCount = ((this.screenWidth / this.itemWidth) + 1) / 2;
                    SparseArray<ScanPage> pageArray = this.dataProvider.getPages();
                    for (int i = 0; i < pageArray.size(); i++) {
                        this.pages.add(pageArray.get(i));
                    }
                    // Each insert at index 0 prepends, so after this loop the real pages start at
                    // index paddingCount.
                    for (int i = 0; i < this.paddingCount; i++) {
                        this.pages.add(0, ScanPage.createDefault());
                    }
                    for (int i = 0; i < this.paddingCount; i++) {
                        this.pages.add(ScanPage.createDefault());
                    }
                }
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, laid out left to right.
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.managerFragment.getContext(), 0, false));
                QRCodeItemPresenter qRCodeItemPresenter = new QRCodeItemPresenter(this.managerFragment, new PageSelectForwarder(this));
                qRCodeItemPresenter.setList(this.pages);
                this.recyclerView.setAdapter(qRCodeItemPresenter);
                // post defers the initial positioning until after the first layout, when
                // findViewByPosition can find item views.
                this.recyclerView.post(new InitialPositionRunnable(this));
                // The touch listener only raises snapPending; the scroll listener acts on it once
                // scrolling stops.
                this.recyclerView.addOnScrollListener(new ScrollSnapListener(this));
                this.recyclerView.setOnTouchListener(new ScrollTouchListener(this));
            }
        }
    }

    /**
     * Only records, in the user's preferences, that the commodity guide was shown. It writes only
     * for the COMMODITY_SEARCH page and only while UserPrefs reports the guide as not yet shown.
     * The key is the "user" prefix from JsonCacheStore plus a fixed name.
     */
    public void showCommodityGuide(ScanPage scanPage) {
        if (!PatchProxy.applyVoidOneRefs(scanPage, this, QrCarouselPresenter.class, "10") && scanPage.page == QRCodePage.COMMODITY_SEARCH && !UserPrefs.isCommodityGuideShown()) {
            SharedPreferences.Editor edit = UserPrefs.preferences.edit();
            edit.putBoolean(JsonCacheStore.keyPrefix("user") + "hasShowCommodityGuideInQRCode", true);
            EditorCommitter.apply(edit);
        }
    }

    /**
     * Centers carousel item i and makes its page the selected one; an i inside the padding or past
     * the end is clamped. It does nothing when the layout manager or adapter is missing, or when
     * the target item view is not currently laid out.
     */
    public void scrollToPage(int i) {
        if (!PatchProxy.applyVoidInt(QrCarouselPresenter.class, "11", this, i)) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
            RecyclerAdapterBase recyclerAdapterBase = (QRCodeItemPresenter) this.recyclerView.getAdapter();
            if (linearLayoutManager != null && recyclerAdapterBase != null) {
                // keep the target out of the padding items
                int min = Math.min(Math.max(i, this.paddingCount), (recyclerAdapterBase.getItemCount() - this.paddingCount) - 1);
                // Example with paddingCount 2 and 7 items: i = 0 becomes 2, i = 6 becomes 4, and i
                // = 3 stays 3.
                View findViewByPosition = linearLayoutManager.findViewByPosition(min);
                if (findViewByPosition != null) {
                    int width = findViewByPosition.getWidth() / 2;
                    // Moves the item's center onto centerOffset. For example, left 100 and
                    // half-width 120 give 100 - 540 + 120 = -320, so the list scrolls 320 px back.
                    int left = (findViewByPosition.getLeft() - this.centerOffset) + width;
                    this.recyclerView.scrollBy(left, 0);
                    // Rebinds all items so they are drawn again for the new position.
                    this.recyclerView.getAdapter().notifyDataSetChanged();
                    ScanPage scanPage = this.pages.get(min);
                    if (!PatchProxy.applyVoidOneRefs(scanPage, this, QrCarouselPresenter.class, "12")) {
                        QRCodePagerAdapter qRCodePagerAdapter = (QRCodePagerAdapter) this.viewPager.getAdapter();
                        // The current page is compared by reference, so reselecting the same
                        // ScanPage skips the fragment switch. The clamp keeps padding items out of
                        // here, so the map lookup below only sees provider pages.
                        if (qRCodePagerAdapter != null && this.dataProvider.getCurrentPage() != scanPage) {
                            this.dataProvider.setCurrentPage(scanPage);
                            Object applyOneRefs = PatchProxy.applyOneRefs(scanPage, qRCodePagerAdapter, QRCodePagerAdapter.class, "8");
                            BaseFragment baseFragment = applyOneRefs != PatchProxyResult.class ? (BaseFragment) applyOneRefs : qRCodePagerAdapter.fragmentByItem.get(scanPage);
                            if (!PatchProxy.applyVoidOneRefs(baseFragment, this, QrCarouselPresenter.class, "8")) {
                                // The manager fragment gets the new fragment first; then the
                                // previous fragment is unmarked before the new one is marked.
                                this.managerFragment.setCurrentFragment(baseFragment);
                                if (this.currentFragment != null) {
                                    this.currentFragment.setPageSelected(false);
                                }
                                this.currentFragment = baseFragment;
                                baseFragment.setPageSelected(true);
                            }
                        }
                    }
                    // Runs even when the page did not change, keeping the ViewPager on the
                    // provider's selected index; false turns off smooth scrolling.
                    this.viewPager.setCurrentItem(this.dataProvider.getSelectedIndex(), false);
                }
            }
        }
    }
}
