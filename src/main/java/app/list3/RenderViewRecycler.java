/*
 * A RecycledViewPool that first searches its own scrap heap for a holder whose shadow node equals
 * the node at the position last recorded by the paired ViewCacheExtension. Only if none is found
 * does it fall back to the base pool. It reads that position through getCachedPosition and reaches
 * the list adapter through a weak reference. A match therefore depends on
 * getViewForPositionAndType having recorded the position first.
 */
package app.list3;

import androidx.recyclerview.widget.RecyclerAccess;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kds.synclist.KdsSyncRenderListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import uimanager.layout.NodeWrapper;
import uimanager.layout.ShadowNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kds.listadapter.CellViewHolder;
import kds.listadapter.KdsListAdapter;

/**
 * 视图池子
 */
public class RenderViewRecycler extends RecyclerView.RecycledViewPool {

	public RenderViewRecycler(
			@NotNull WeakReference<KdsSyncRenderListView> mKdsSyncRenderListViewRef,
			@NotNull ViewCacheExtension viewCacheExtension) {

		super();
		this.renderListRef = mKdsSyncRenderListViewRef;
		this.viewCacheExtension = viewCacheExtension;
	}

	@Nullable
	@Override
	public RecyclerView.ViewHolder getRecycledView(int type) {
		// RecyclerAccess exposes the pool's list for this view type. When that list is null, the
		// method returns null without asking the base pool.
		ArrayList<RecyclerView.ViewHolder> list = RecyclerAccess.scrapHeap(this, type);
		if (list != null) {
			Iterator<RecyclerView.ViewHolder> iterator = list.iterator();
			RecyclerView.ViewHolder viewHolder;
			while (true) {
				if (!iterator.hasNext()) {
					viewHolder = null;
					break;
				}

				viewHolder = iterator.next();
				if (this.isCacheable(viewHolder instanceof CellViewHolder ? (CellViewHolder) viewHolder : null)) {
					// The chosen holder is removed so it cannot be handed out twice. The loop
					// breaks straight after the removal, so the iterator is not advanced over a
					// list it did not change itself.
					list.remove(viewHolder);
					break;
				}
			}

			if (viewHolder == null) {
				// With no matching holder, the base pool makes its own choice for this type.
				viewHolder = super.getRecycledView(type);
			}

			CellViewHolder cellViewHolder = viewHolder instanceof CellViewHolder ? (CellViewHolder) viewHolder : null;
			return viewHolder;
		}

		return null;
	}

	/**
	 * A holder without a shadow node never qualifies. Otherwise its node is compared with the root
	 * node's child at the cached position. If the list view has been collected, or the adapter,
	 * root or child is missing, the expected node stays null and the comparison fails.
	 */
	public boolean isCacheable(@Nullable CellViewHolder cellViewHolder) {
		ShadowNode shadowNode = null;
		if ((cellViewHolder != null ? cellViewHolder.getShadowNode() : null) == null) {
			return false;
		}
		int position = this.viewCacheExtension.getCachedPosition();
		KdsSyncRenderListView renderListView = this.renderListRef.get();
		if (renderListView != null) {
			KdsListAdapter mKdsListViewAdapter = renderListView.getMKdsListViewAdapter();
			if (mKdsListViewAdapter != null) {
				NodeWrapper rootNode = mKdsListViewAdapter.getRootNodeWrapper();
				if (rootNode != null) {
					NodeWrapper nodeWrapper = rootNode.getChildAt(position);
					if (nodeWrapper != null) {
						shadowNode = nodeWrapper.getShadowNode();
					}
				}
			}
		}
		return Objects.equals(cellViewHolder.getShadowNode(), shadowNode);
	}

	public static final class Companion {
	}

	public static final RenderViewRecycler.Companion COMPANION_INSTANCE = new RenderViewRecycler.Companion();
	/**
	 * Held weakly so that the pool does not keep the list view reachable.
	 */
	public WeakReference<KdsSyncRenderListView> renderListRef;
	public final ViewCacheExtension viewCacheExtension;
}
