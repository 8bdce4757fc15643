package list.component;

import android.view.View;

import com.velbeno.gifshow.listcomponent.layoutmanager.LayoutManagerHelper;

import diff.DiffListener;
import recycler.RecyclerHost;

/**
 * One component list inside a shared RecyclerView: its rows (adapter), how a row's key is made,
 * where its rows start in the RecyclerView (offset), its layout helper, and who is told of diffs.
 */
public class ListHost {
    public final String hostKey;
    public final RecyclerHost recyclerHost;
    public final LayoutManagerHelper layoutHelper;
    public ComponentAdapter adapter;
    public KeyGenerator keyGenerator;
    public DiffListener diffListener;
    /** Position of this list's first row in the RecyclerView. */
    public int offset;
    /** True until the list is first laid out: diffs then change its rows only, not the layout. */
    public boolean initializing = true;
    public boolean destroyed;
    /** The params the host was opened with; rows of hosts with other params are other rows. */
    public Object params;
    /** The view a row of this host shows. */
    public View view;

    public ListHost(String hostKey, RecyclerHost recyclerHost, LayoutManagerHelper layoutHelper) {
        this.hostKey = hostKey;
        this.recyclerHost = recyclerHost;
        this.layoutHelper = layoutHelper;
    }

    public ComponentAdapter getAdapter() {
        return adapter;
    }

    public String getHostKey() {
        return hostKey;
    }

    public RecyclerHost getRecyclerHost() {
        return recyclerHost;
    }

    public LayoutManagerHelper getLayoutHelper() {
        return layoutHelper;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isInitializing() {
        return initializing;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public Object getParams() {
        return params;
    }

    public View getView() {
        return view;
    }
}
