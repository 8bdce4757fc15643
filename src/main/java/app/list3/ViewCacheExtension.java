/*
 * A RecyclerView.ViewCacheExtension that records each requested position. It then returns the item
 * view of a matching holder, looking first in the recycler's attached scrap and then in its cached
 * views. A holder matches only if it is a CellViewHolder with that adapter position and view type,
 * is neither invalid nor removed, and has a shadow node equal to the node the adapter's root holds
 * at that position. RenderViewRecycler reads the recorded position through getCachedPosition.
 */
package app.list3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerAccess;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kds.synclist.KdsSyncRenderListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import uimanager.layout.NodeWrapper;
import uimanager.layout.ShadowNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kds.listadapter.CellViewHolder;
import kds.listadapter.KdsListAdapter;

public class ViewCacheExtension extends RecyclerView.ViewCacheExtension {

	public ViewCacheExtension(@NotNull WeakReference<KdsSyncRenderListView> mKdsSyncRenderListViewRef) {
		super();
		renderListRef = mKdsSyncRenderListViewRef;
		// -1 means no position has been requested yet.
		this.targetPosition = -1;
	}

	public int getCachedPosition() {
		return this.getTargetPosition();
	}

	/**
	 * A null on either side is never a match, so two missing nodes do not count as the same group.
	 */
	public boolean isSameGroup(@Nullable ShadowNode<ShadowNode<?>> shadowNode,
	                           @Nullable ShadowNode<?> shadowNodeNeedCreate) {
		return shadowNode != null && shadowNodeNeedCreate != null &&
				Objects.equals(shadowNode, shadowNodeNeedCreate);
	}

	@Nullable
	@Override
	public View getViewForPositionAndType(@NotNull RecyclerView.Recycler recycler, int position, int type) {
		// The position is recorded before the lookup, so it is kept even when null is returned and
		// the pool always sees the latest request.
		setTargetPosition(position);

		// Attached scrap is searched first, so a holder found there wins over one in the cached
		// views.
		RecyclerView.ViewHolder viewHolder = findInAttached(recycler, position, type);
		if (viewHolder == null) {
			viewHolder = findInCache(recycler, position, type);
		}
		if (viewHolder != null) {
			return viewHolder.itemView;
		}
		// Returning null lets RecyclerView continue with its own lookups, the pool and view
		// creation.
		return null;
	}

	public int getTargetPosition() {
		return this.targetPosition;
	}

	public void setTargetPosition(int targetPosition) {
		this.targetPosition = targetPosition;
	}

	@Nullable
	public RecyclerView.ViewHolder findInAttached(
			@NotNull RecyclerView.Recycler recycler, int position, int type) {
		return findInList(RecyclerAccess.attachedScrap(recycler), position, type);
	}

	@Nullable
	public RecyclerView.ViewHolder findInCache(
			@NotNull RecyclerView.Recycler recycler, int position, int type) {
		return findInList(RecyclerAccess.cachedViews(recycler), position, type);
	}

	@Nullable
	public RecyclerView.ViewHolder findInList(@Nullable ArrayList<RecyclerView.ViewHolder> viewHolders,
	                             int position, int type) {
		// A null or empty list gives null. Otherwise the first holder in list order that matches
		// wins.
		if (viewHolders != null && !viewHolders.isEmpty()) {
			for (RecyclerView.ViewHolder viewHolder : viewHolders) {
				boolean matches = matchesHolder(position, type, viewHolder);
				if (matches) {
					return viewHolder;
				}
			}
		}
		return null;
	}

	public boolean matchesHolder(int position, int type, @NotNull
							RecyclerView.ViewHolder viewHolder) {
		// The cheap position, state and type checks run before any adapter lookup. The instanceof
		// check guards the cast to CellViewHolder in the return statement.
		if (viewHolder.getAdapterPosition() == position && !RecyclerAccess.isInvalid(viewHolder)
				&& !RecyclerAccess.isRemoved(viewHolder) && viewHolder.getItemViewType() == type
				&& viewHolder instanceof CellViewHolder) {
			KdsSyncRenderListView renderListView = this.renderListRef.get();
			KdsListAdapter mKdsListViewAdapter;
			NodeWrapper rootNode;
			NodeWrapper nodeWrapper;
			ShadowNode shadowNode;
			// Each assignment runs only if the previous link was non-null. Any missing link leaves
			// shadowNode null, and isSameGroup then returns false.
			if (renderListView != null && (mKdsListViewAdapter = renderListView.getMKdsListViewAdapter()) != null
					&& (rootNode = mKdsListViewAdapter.getRootNodeWrapper()) != null
					&& (nodeWrapper = rootNode.getChildAt(position)) != null) {
				shadowNode = nodeWrapper.getShadowNode();
			} else {
				shadowNode = null;
			}

			return this.isSameGroup(shadowNode, ((CellViewHolder) viewHolder).getShadowNode());
		} else {
			return false;
		}
	}

	public WeakReference<KdsSyncRenderListView> renderListRef;
	/**
	 * Written on every getViewForPositionAndType call and read by RenderViewRecycler through
	 * getCachedPosition.
	 */
	public int targetPosition;
}
