package androidx.recyclerview.widget;

import java.util.ArrayList;

/**
 * The RecyclerView internals that the sync-render list's pool and view-cache extension search:
 * a pool's scrap heap per view type, a recycler's attached scrap and cached views, and a holder's
 * invalid and removed flags (package-private in RecyclerView).
 */
public final class RecyclerAccess {
    private RecyclerAccess() {
    }

    /** The pool's scrap heap of the type, or null when the type has none. */
    public static ArrayList<RecyclerView.ViewHolder> scrapHeap(RecyclerView.RecycledViewPool pool, int type) {
        RecyclerView.RecycledViewPool.ScrapData data = pool.mScrap.get(type);
        return data == null ? null : data.mScrapHeap;
    }

    public static ArrayList<RecyclerView.ViewHolder> attachedScrap(RecyclerView.Recycler recycler) {
        return recycler.mAttachedScrap;
    }

    public static ArrayList<RecyclerView.ViewHolder> cachedViews(RecyclerView.Recycler recycler) {
        return recycler.mCachedViews;
    }

    public static boolean isInvalid(RecyclerView.ViewHolder holder) {
        return holder.isInvalid();
    }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }
}
