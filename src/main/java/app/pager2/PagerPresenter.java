/*
 * Holds the collaborators of a paged slide view: the fragment manager, data source, pager view,
 * data holder and config passed at construction. The adapter, page loader, callback, ParamHolder
 * and lifecycle listeners are not set by the constructor. A null config is replaced by the
 * PagerConfig.Builder default, and shouldPreload combines the config flag with the source size.
 */
package app.pager2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pageradapter.BasePagerAdapter;
import pagerconfig.PagerConfig;
import pagedata.DataHolder;
import pageloading.PageCallback;
import pageloading.PageLoader;
import pagemodel.BaseModel;
import params.ParamHolder;
import datasource.BaseDataSource;
import pagerview.SlidePlayPagerView;

public class PagerPresenter<MODEL extends BaseModel, SOURCE extends BaseDataSource<MODEL>, VIEWPAGER extends SlidePlayPagerView, ADAPTER extends BasePagerAdapter<MODEL>> {
    public final PagerConfig config;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final DataHolder<MODEL> dataHolder;
    /**
     * Copy-on-write list, so listeners can be added or removed while it is being iterated without
     * ConcurrentModificationException.
     */
    public final List<PageLifecycleListener> listeners = new CopyOnWriteArrayList();
    public ADAPTER adapter;
    public PageLoader<MODEL> pageLoader;
    public PageCallback<MODEL> pageCallback;
    public ParamHolder scrollHelper;
    public SOURCE source;
    public final VIEWPAGER viewPager;

    public PagerPresenter(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fragmentManager, @androidx.annotation.NonNull SOURCE source, @androidx.annotation.NonNull VIEWPAGER viewPager, @androidx.annotation.NonNull DataHolder<MODEL> dataHolder, PagerConfig config) {
        this.fragmentManager = fragmentManager;
        this.source = source;
        this.viewPager = viewPager;
        this.dataHolder = dataHolder;
        this.config = config == null ? new PagerConfig.Builder().build() : config;
    }

    public boolean shouldPreload() {
        // Preloading needs at least two items: with one item this returns false even when
        // preloadEnabled is set.
        return this.config.preloadEnabled && this.source.size() >= 2;
    }
}
