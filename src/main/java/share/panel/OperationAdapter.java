/*
 * RecyclerView adapter that lays out a list of share operations as panel cells. The item view type
 * is the span size from UiTransform, and the transform also picks the layout for each type, so one
 * transform both groups cells and chooses their layout. Binding first asks the transform whether
 * it will handle the cell itself. If it will not, the adapter applies the default title, style,
 * icon, click and touch setup, then notifies OperationListener and OperationCallback.
 * onOperationBoundTransform then runs for every cell. Style, column count, dismisser and callbacks
 * are handed unchanged to each OperationViewHolder.
 */
package share.panel;

import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import app.share3.ShareOperation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import callback.OperationCallback;

import model.Panel;

import util.ColorParser;
import com.kuaishou.llmerchant.R;

public final class OperationAdapter extends RecyclerView.Adapter {
    public final OperationCallback callback;
    /**
     * The panel's column count. It is passed to every transform, listener and callback call rather
     * than being used for layout here.
     */
    public final int columns;
    public final Dismissible dismissible;
    public final Panel.ElementStyle panelStyle;
    public final UiTransform transform;
    public final List<ShareOperation> operations;
    public final OperationListener listener;

    public OperationAdapter(@NotNull List<? extends ShareOperation> operationList, @Nullable Panel.ElementStyle elementStyle, int columnCount, @NotNull Dismissible uiController, @Nullable OperationListener operationListener, @Nullable OperationCallback operationCallback, @NotNull UiTransform uiTransform) {
        Intrinsics.checkNotNullParameter(operationList, "operationList");
        Intrinsics.checkNotNullParameter(uiController, "uiController");
        Intrinsics.checkNotNullParameter(uiTransform, "uiTransform");
        // The list is kept by reference. Item count and positions follow it, so any change to it
        // needs a matching adapter notification.
        this.operations = (List<ShareOperation>) operationList;
        this.panelStyle = elementStyle;
        this.columns = columnCount;
        this.dismissible = uiController;
        this.listener = operationListener;
        this.callback = operationCallback;
        this.transform = uiTransform;
    }

    @Override
    public int getItemCount() {
        Object apply = PatchProxy.apply(this, OperationAdapter.class, "2");
        // Unless PatchProxy supplies a value, the count is the size of the operation list; an
        // empty list yields no cells.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.operations.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object applyInt = PatchProxy.applyInt(OperationAdapter.class, "3", this, position);
        // The view type is whatever span size the transform reports for this operation. With the
        // helper default of -1, every operation gets type -1 and therefore the same layout lookup.
        return applyInt != PatchProxyResult.class ? ((Number) applyInt).intValue() : this.transform.getSpanSize(this.operations.get(position), this.columns, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Object applyObjectInt = PatchProxy.applyObjectInt(OperationAdapter.class, "1", this, viewGroup, viewType);
        if (applyObjectInt != PatchProxyResult.class) {
            return (OperationViewHolder) applyObjectInt;
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Integer customLayoutRes = Integer.valueOf(this.transform.getItemLayoutRes(viewType));
        // A value of -1 from getItemLayoutRes means no custom layout. For example, if type 2 maps
        // to -1, R.layout.share_panel_operation is inflated instead.
        boolean hasCustomLayout = customLayoutRes.intValue() != -1;
        if (!hasCustomLayout) {
            customLayoutRes = null;
        }
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(customLayoutRes != null ? customLayoutRes.intValue() : R.layout.share_panel_operation, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "view");
        return new OperationViewHolder(inflatedView, this.panelStyle, this.dismissible, this.callback, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OperationViewHolder holder = (OperationViewHolder) viewHolder;
        if (!PatchProxy.applyVoidObjectInt(OperationAdapter.class, "4", this, holder, position)) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The type is recomputed from the position rather than read from the holder, so it
            // reflects the transform's current span answer.
            int itemViewType = getItemViewType(position);
            UiTransform uiTransform = this.transform;
            ShareOperation shareOperation = this.operations.get(position);
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            // A true answer means the transform has bound the cell itself. The whole default block
            // is then skipped, including the listener and callback notifications.
            if (!uiTransform.shouldHandleOperation(shareOperation, view, itemViewType, position, this.columns, this.panelStyle)) {
                ShareOperation operation = this.operations.get(position);
                // Default binding: click handling, title, title style, icon and press feedback
                if (!PatchProxy.applyVoidObjectIntInt(OperationViewHolder.class, "1", holder, operation, this.columns, position)) {
                    Intrinsics.checkNotNullParameter(operation, "operation");
                    // Each bind sets a new click listener, which replaces one left by an earlier
                    // position on a recycled holder. The listener receives the column count as its
                    // first index and the adapter position as its second.
                    holder.itemView.setOnClickListener(new OperationClickListener(holder, operation, this.columns, position));
                    Panel.OperationInfo config = operation.getPanel();
                    String displayName = config.mDisplayName;
                    // A non-empty display name is used first. Otherwise a positive resource id is
                    // used, and with neither the title keeps whatever text it already had.
                    if (displayName != null && displayName.length() != 0) {
                        TextView titleView = holder.titleView;
                        Intrinsics.checkNotNullExpressionValue(titleView, "title");
                        titleView.setText(config.mDisplayName);
                    } else {
                        int displayNameResId = config.mDisplayNameResId;
                        if (displayNameResId > 0) {
                            holder.titleView.setText(displayNameResId);
                        }
                    }
                    Panel.ElementStyle style = holder.panelStyle;
                    // The colour is applied only when the style has a font colour and ColorParser
                    // returns a non-null value.
                    if (style != null) {
                        String fontColour = style.mFontColour;
                        if (fontColour != null) {
                            Number color = ColorParser.parseColor(fontColour);
                            if (color != null) {
                                holder.titleView.setTextColor(color.intValue());
                            }
                        }
                    }
                    if (style != null) {
                        Number fontSize = style.mFontSize;
                        if (fontSize != null) {
                            // The font size is taken in scaled pixels, so a style size of 14
                            // becomes 14sp.
                            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.intValue());
                        }
                    }
                    // When enabled, auto-size shrinks the title between the style's minimum (5
                    // when none is given) and 80, in steps of 2, and the final 2 is the sp unit.
                    // Otherwise auto-size is switched off with type 0, so a recycled holder does
                    // not keep it.
                    if (config.mAutoAdjustFontSize) {
                        Integer minFontSize;
                        int minSize;
                        if (style != null && (minFontSize = style.mMinFontSize) != null) {
                            minSize = minFontSize;
                        } else {
                            minSize = 5;
                        }
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.titleView, minSize, 80, 2, 2);
                    } else {
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.titleView, 0);
                    }
                    Panel.OperationInfo iconConfig = operation.getPanel();
                    String iconUrl = iconConfig.mIconUrl;
                    ImageRequestBuilder builder;
                    // A null or empty icon URL falls back to the resource id; otherwise the URL is
                    // parsed into a Uri.
                    if (iconUrl == null || iconUrl.length() == 0) {
                        builder = ImageRequestBuilder.newBuilderWithResourceId(iconConfig.mIconResId);
                    } else {
                        builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(iconConfig.mIconUrl));
                    }
                    builder.setRequestListener(new FrescoRequestLogger());
                    // The SMALL cache choice routes these icons to Fresco's small image disk
                    // cache.
                    builder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
                    ImageRequest request = builder.build();
                    SimpleDraweeView image = holder.iconView;
                    Intrinsics.checkNotNullExpressionValue(image, "image");
                    AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setImageRequest(request);
                    image.setController(controllerBuilder.build());
                    // The touch listener only tints the icon and does not consume events, so the
                    // click listener set above still fires.
                    holder.itemView.setOnTouchListener(new PressFeedbackListener(holder));
                }
                OperationListener operationListener = this.listener;
                if (operationListener != null) {
                    View listenerItemView = viewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(listenerItemView, "holder.itemView");
                    // The listener is told after default binding, with the column count and the
                    // 0-based position.
                    operationListener.onOperationBound(operation, listenerItemView, this.columns, position);
                }
                OperationCallback operationCallback = this.callback;
                if (operationCallback != null) {
                    // The callback gets both values shifted up by one. For 4 columns at position
                    // 0, it receives 5 and 1.
                    operationCallback.onOperationShow(operation, this.columns + 1, position + 1);
                }
            }
            UiTransform boundTransform = this.transform;
            ShareOperation boundOperation = this.operations.get(position);
            View boundItemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(boundItemView, "holder.itemView");
            // Runs on every bind, whether or not the transform handled the cell, and after any
            // default binding, so changes made here are not overwritten by the default setup.
            boundTransform.onOperationBoundTransform(boundOperation, boundItemView, itemViewType, position, this.columns, this.panelStyle);
        }
    }
}
