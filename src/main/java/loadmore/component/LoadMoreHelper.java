/*
 * Supplies the views rendered in a RecyclerView's load-more slots after the last data item. Views
 * live in a ViewCache keyed by consecutive integers from 0, and obtainView looks one up using the
 * view type as the key. A position counts as a load-more slot only while the cache holds a view
 * and the position lies past the data provider's items. Each method first lets the robust
 * PatchProxy answer the call, and a patch's answer replaces the body.
 */
package loadmore.component;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import list.component.ListConfig;

import host.RecyclerHost;

import logging.KsLogger;

/**
 * 功能：加载更多的View管理，没有可用的View时用一个不可见的Space占位
 */
public class LoadMoreHelper {
    public ListConfig config;

    /**
     * Keys follow list order; e.g. a list of two layouts gives keys 0 and 1, leaving nextKey at 2.
     */
    public static class ViewCache {
        public int nextKey;
        public SparseArray<View> views;

        public ViewCache() {
            this(null);
        }

        public ViewCache(List<View> layouts) {
            // If a patch takes construction, views and nextKey keep their defaults, null and 0.
            if (PatchProxy.applyVoidOneRefs(layouts, this, ViewCache.class, "1")) {
                return;
            }
            views = new SparseArray<>();
            nextKey = 0;
            if (layouts != null) {
                for (View layout : layouts) {
                    views.put(nextKey++, layout);
                }
            }
        }

        public int size() {
            Object apply = PatchProxy.apply(this, ViewCache.class, "8");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return views.size();
        }

    }

    //是否为View设置RecyclerView的LayoutParams
    public boolean enabled;

    //LoadMore机制渲染的View
    public ViewCache viewCache;
    //关联的adapter
    public RecyclerView.Adapter adapter;

    //LoadMore的监听者
    public Set<WeakReference<listener.LoadMoreListener>> listeners;

    /**
     * enabled starts true and the cache starts empty, so shouldShowLoadMore stays false until
     * viewCache holds a view.
     */
    public LoadMoreHelper(RecyclerHost host) {
        if (PatchProxy.applyVoidOneRefs(host, this, LoadMoreHelper.class, "1")) {
            return;
        }
        this.enabled = true;
        this.listeners = new HashSet<>();
        this.config = host.getListConfig();
        this.adapter = host.getAdapter();
        this.viewCache = new ViewCache(null);
    }


    /**
     * pos is a load-more slot when it is past the last data index; e.g. with 10 items, 10 and up
     * qualify and 9 does not, and none do while the cache is empty.
     */
    public boolean shouldShowLoadMore(int pos) {
        Object apply = PatchProxy.applyInt(LoadMoreHelper.class, "2", this, pos);
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return viewCache.size() > 0 && pos > config.getDataProvider().getItemCount() - 1;
    }

    /**
     * True when the cache holds at least one view.
     */
    public boolean size() {
        Object apply = PatchProxy.apply(this, LoadMoreHelper.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return viewCache.size() > 0;
    }

    /**
     * viewType is used as the cache key as is, so type 0 asks for the first cached layout.
     */
    public View obtainView(int viewType) {
        Object apply = PatchProxy.applyInt(LoadMoreHelper.class, "11", this, viewType);
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view = null;
        KsLogger.getInstance().log("KsLoadMoreHelper ", "viewType: " + viewType);

        if (viewCache.size() != 0) {
            ViewCache cache = viewCache;
            Objects.requireNonNull(cache);
            // A ViewCache patch may supply the view; otherwise the SparseArray gives null for a
            // missing key.
            Object cached = PatchProxy.applyInt(ViewCache.class, "6", cache, viewType);
            if (cached != PatchProxyResult.class) {
                view = (View) cached;
            } else {
                view = cache.views.get(viewType);
            }
            // The logged value is true when the lookup found nothing.
            KsLogger.getInstance().log("KsLoadMoreHelper ", "curView is: " + (view == null));
        }
        // 没有取到，用一个不可见的Space占位
        if (view == null) {
            view = new Space(AppEnvironment.getContext());
            view.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 默认占满父控件宽
        int width = layoutParams == null ? ViewGroup.LayoutParams.MATCH_PARENT : layoutParams.width;
        // 默认包裹内容的高
        int height = layoutParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : layoutParams.height;

        // Width and height carry over, so only the class of the params changes; when disabled, a
        // new Space is returned with no layout params at all.
        if (enabled) {
            view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        }
        return view;
    }
}
