package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.listcomponent.layoutmanager.VirtualLayoutManager;

/**
 * The RecyclerView that component lists share, its layout manager, and the pager that pages
 * through it.
 */
public class RecyclerHost {
    public final RecyclerView recyclerView;
    public final VirtualLayoutManager layoutManager;
    public final Pager pager;

    public RecyclerHost(RecyclerView recyclerView, VirtualLayoutManager layoutManager, Pager pager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.pager = pager;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public VirtualLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public Pager getPager() {
        return pager;
    }

    /** Pages through the RecyclerView's rows; told when rows were added so it can re-read them. */
    public interface Pager {
        void update();
    }
}
