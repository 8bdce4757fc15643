/*
 * Drives the vertical list of share sections, one adapter item per section, each showing an
 * optional title and a horizontal list of operations. UiTransform decides view types, layouts and
 * decorations, and may take over binding of a row. Otherwise the adapter styles the title from
 * theme.mArea, restores a saved scroll slot and hands the operations to an OperationAdapter. After
 * every bind, whichever path ran, UiTransform.onBundleSelected is called.
 */
package share.panel;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import app.share3.ShareOperation;
import app.share3.ShareSection;
import app.share3.ShareSlot;

import callback.OperationCallback;

import model.Panel;

import util.ColorParser;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import util.ActivityUtils;
import util.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PanelAdapter extends RecyclerView.Adapter<PanelViewHolder> {
    /**
     * Backing list of sections, kept by reference rather than copied, so changes made to that list
     * show up here after a notify call.
     */
    public final List<ShareSection> bundles;
    public final Panel.Theme theme;
    public final Dismissible panelController;
    /**
     * Nullable; when set, it is told which operations a row shows after each default bind.
     */
    public final OperationListener listener;
    /**
     * Nullable, and only forwarded to holders and their OperationAdapters.
     */
    public final OperationCallback uiHooks;
    public final UiTransform uiTransform;

    @Override
    public int getItemCount() {
        Object apply = PatchProxy.apply(this, PanelAdapter.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return this.bundles.size();
    }

    @Override
    public int getItemViewType(int i) {
        Object applyInt = PatchProxy.applyInt(PanelAdapter.class, "2", this, i);
        if (applyInt != PatchProxyResult.class) {
            return ((Number) applyInt).intValue();
        }
        // A positive column from UiTransform becomes the view type; zero or negative maps to the
        // shared type -1, so such rows share one holder pool.
        Integer column = this.uiTransform.getBundleColumn(this.bundles.get(i), i);
        if (column.intValue() > 0) {
            return column.intValue();
        }
        return -1;
    }

    @Override
    public PanelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId;
        Object applyObjectInt = PatchProxy.applyObjectInt(PanelAdapter.class, "1", this, viewGroup, i);
        if (applyObjectInt != PatchProxyResult.class) {
            return (PanelViewHolder) applyObjectInt;
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Whatever getColumnGap returns for this view type, other than -1, is inflated directly as
        // a layout resource id.
        Integer columnGap = this.uiTransform.getColumnGap(i);
        if (columnGap.intValue() != -1) {
            layoutId = columnGap.intValue();
        } else {
            // default section layout
            layoutId = R.layout.share_panel_section;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        Panel.Theme panelTheme = this.theme;
        Dismissible serviceHolder = this.panelController;
        OperationListener operationListener = this.listener;
        // The view type, not an adapter position, is passed as the holder's int, and the holder
        // uses it to choose its item decorations.
        return new PanelViewHolder(inflate, i, panelTheme, serviceHolder, operationListener, this.uiHooks, this.uiTransform);
    }

    @Override
    public void onBindViewHolder(PanelViewHolder panelViewHolder, int i) {
        if (PatchProxy.applyVoidObjectInt(PanelAdapter.class, "4", this, panelViewHolder, i)) {
            return;
        }
        Intrinsics.checkNotNullParameter(panelViewHolder, "holder");
        int itemViewType = getItemViewType(i);
        UiTransform transform = this.uiTransform;
        ShareSection shareSection = this.bundles.get(i);
        View itemView = panelViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // When shouldSelectBundle returns true, UiTransform has bound the row itself and the
        // default title, list and listener binding below is skipped.
        if (!transform.shouldSelectBundle(shareSection, itemView, itemViewType, i, this.theme.mArea)) {
            // binds the section title and its horizontal list of operations
            ShareSection bundle = this.bundles.get(i);
            // This inline bind is skipped as a whole when PatchProxy handles the holder's bind
            // key, but the listener call after it still runs.
            if (!PatchProxy.applyVoidObjectInt(PanelViewHolder.class, "1", panelViewHolder, bundle, i)) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                TextView titleView = (TextView) panelViewHolder.itemView.findViewById(R.id.textTitle);
                if (titleView != null) {
                    Panel.BundleStyle area = panelViewHolder.theme.mArea;
                    if (area != null) {
                        String fontColour = area.mFontColour;
                        if (fontColour != null) {
                            // A null result from parseColor leaves the title colour unchanged.
                            Number color = ColorParser.parseColor(fontColour);
                            if (color != null) {
                                titleView.setTextColor(color.intValue());
                            }
                        }
                    }
                    Panel.BundleStyle sizeArea = panelViewHolder.theme.mArea;
                    if (sizeArea != null) {
                        Number fontSize = sizeArea.mFontSize;
                        if (fontSize != null) {
                            // The size is read as sp, so 14 gives 14 sp whatever the screen
                            // density.
                            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.intValue());
                        }
                    }
                    // A section without a tag hides its title with GONE, so the title takes no
                    // space.
                    if (StringUtils.isEmpty(bundle.getTag())) {
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setText(bundle.getTag());
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                RecyclerView recyclerView = (RecyclerView) panelViewHolder.itemView.findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    View holderView = panelViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(holderView, "itemView");
                    Context context = holderView.getContext();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, so operations scroll
                    // sideways.
                    layoutManager.setOrientation(0);
                    ShareSlot scrollTarget = bundle.shareSlot;
                    if (scrollTarget != null) {
                        // The saved slot is used only if its index lies inside the section's data,
                        // 0 to size - 1; with 5 operations, index 5 or -1 is ignored.
                        ShareSlot validTarget = (scrollTarget.getIndex() >= 0 && scrollTarget.getIndex() < bundle.getData().size())
                                ? scrollTarget : null;
                        if (validTarget != null) {
                            if (validTarget.enabled) {
                                // An enabled slot waits for the next layout pass before scrolling,
                                // through a listener that removes itself after it fires.
                                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                                        new ScrollOnLayoutListener(validTarget, layoutManager, recyclerView, panelViewHolder, bundle, i));
                            } else {
                                // Otherwise the scroll is requested at once with offset 0, placing
                                // the target item at the list's start.
                                layoutManager.scrollToPositionWithOffset(validTarget.getIndex(), 0);
                            }
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                    recyclerView.setLayoutManager(layoutManager);
                    View paddingView = panelViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(paddingView, "itemView");
                    // 11 dp of horizontal padding with clipping off lets the first and last items
                    // scroll into the padding instead of being cut at its edge.
                    int padding = ActivityUtils.dip2px(paddingView.getContext(), 11.0F);
                    recyclerView.setPadding(padding, 0, padding, 0);
                    recyclerView.setClipToPadding(false);
                    recyclerView.setClipChildren(false);
                    List<ShareOperation> operations = bundle.getData();
                    // Every bind attaches a fresh OperationAdapter, replacing the one from any
                    // earlier bind of this holder.
                    recyclerView.setAdapter(new OperationAdapter(operations, panelViewHolder.theme.mElement, i,
                            panelViewHolder.uiController, panelViewHolder.listener, panelViewHolder.uiHooks,
                            panelViewHolder.uiTransform));
                }
            }
            OperationListener operationListener = this.listener;
            if (operationListener != null) {
                List<ShareOperation> items = this.bundles.get(i).getData();
                View boundView = panelViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(boundView, "holder.itemView");
                // Called only on the default binding path, with the row's operations and its root
                // view.
                operationListener.onOperationsBound(items, boundView, i);
            }
        }
        UiTransform selectTransform = this.uiTransform;
        ShareSection selectedSection = this.bundles.get(i);
        View selectedView = panelViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(selectedView, "holder.itemView");
        // Runs for every bind, whether UiTransform or the default path bound the row.
        selectTransform.onBundleSelected(selectedSection, selectedView, itemViewType, i, this.theme.mArea);
    }

    public PanelAdapter(@NotNull List<ShareSection> bundleList, @NotNull Panel.Theme theme, @NotNull Dismissible serviceHolder,
            @Nullable OperationListener operationListener, @Nullable OperationCallback operationCallback,
            @NotNull UiTransform uiTransform) {
        // Listener and callback may be null; the other four are checked and throw at once if null.
        Intrinsics.checkNotNullParameter(bundleList, "bundleList");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(serviceHolder, "panelController");
        Intrinsics.checkNotNullParameter(uiTransform, "uiTransform");
        this.bundles = bundleList;
        this.theme = theme;
        this.panelController = serviceHolder;
        this.listener = operationListener;
        this.uiHooks = operationCallback;
        this.uiTransform = uiTransform;
    }
}
