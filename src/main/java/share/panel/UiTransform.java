/*
 * Hook interface through which a panel customises the layout and binding of share sections and
 * operations. OperationAdapter uses getSpanSize as its item view type and getItemLayoutRes to pick
 * the layout for that type. It asks shouldHandleOperation before default binding and calls
 * onOperationBoundTransform for every cell. The nested helper holds static defaults that take the
 * implementing transform as their first argument: -1 for column and span, false for handling, and
 * hooks that do nothing.
 */
package share.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import app.share3.ShareOperation;
import app.share3.ShareSection;

import kotlin.jvm.JvmDefault;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.Panel;

public interface UiTransform {
    int getBundleColumn(@NotNull ShareSection bundle, int maxColumns);

    @JvmDefault
    @NotNull
    List<RecyclerView.ItemDecoration> createDecorations(int maxColumns);

    int getColumnGap(int maxColumns);

    /**
     * OperationAdapter uses the result as the item view type, so it also decides which type
     * getItemLayoutRes is asked about.
     */
    int getSpanSize(@NotNull ShareOperation op, int maxColumns, int position);

    /**
     * Returning -1 makes OperationAdapter inflate its default operation layout; any other value is
     * inflated as a layout resource.
     */
    @JvmDefault
    int getItemLayoutRes(int itemType);

    void onBundleSelected(@NotNull ShareSection bundle, @NotNull View v, int position, int maxColumns, @Nullable Panel.BundleStyle style);

    /**
     * Called for every bound cell after any default binding, with the same arguments as
     * shouldHandleOperation.
     */
    void onOperationBoundTransform(@NotNull ShareOperation op, @NotNull View v, int itemType, int position, int maxColumns, @Nullable Panel.ElementStyle style);

    /**
     * True means the implementation has bound the cell itself, and OperationAdapter skips its
     * default binding and notifications; false keeps the default.
     */
    boolean shouldHandleOperation(@NotNull ShareOperation op, @NotNull View v, int itemType, int position, int maxColumns, @Nullable Panel.ElementStyle style);

    boolean shouldSelectBundle(@NotNull ShareSection bundle, @NotNull View v, int position, int maxColumns, @Nullable Panel.BundleStyle style);

    /**
     * Static defaults that take the transform explicitly and use it only as an argument to
     * PatchProxy. Each returns its fixed result unless PatchProxy supplies one.
     */
    final class UiTransformHelper {
        public static int defaultBundleColumn(@NotNull UiTransform uiTransform, @NotNull ShareSection bundle, int maxColumns) {
            Object applyObjectObjectInt = PatchProxy.applyObjectObjectInt(UiTransformHelper.class, "1", (Object) null, uiTransform, bundle, maxColumns);
            if (applyObjectObjectInt != PatchProxyResult.class) {
                return ((Number) applyObjectObjectInt).intValue();
            }
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Returns -1 for every bundle, whatever maxColumns is.
            return -1;
        }

        public static int defaultGetSpanSize(@NotNull UiTransform uiTransform, @NotNull ShareOperation op, int maxColumns, int position) {
            Object applyFourRefs;
            if (PatchProxy.isSupport(UiTransformHelper.class) && (applyFourRefs = PatchProxy.applyFourRefs(uiTransform, op, maxColumns, position, (Object) null, UiTransformHelper.class, "4")) != PatchProxyResult.class) {
                return ((Number) applyFourRefs).intValue();
            }
            Intrinsics.checkNotNullParameter(op, "op");
            // This -1 becomes item view type -1 in OperationAdapter, which then asks
            // getItemLayoutRes about type -1.
            return -1;
        }

        /**
         * The default hooks do nothing except null-check their non-null arguments.
         */
        public static void defaultOnBundleSelected(@NotNull UiTransform uiTransform, @NotNull ShareSection bundle, @NotNull View v, int position, int maxColumns, @Nullable Panel.BundleStyle style) {
            if (!PatchProxy.isSupport(UiTransformHelper.class) || !PatchProxy.applyVoid(new Object[]{uiTransform, bundle, v, Integer.valueOf(position), Integer.valueOf(maxColumns), style}, (Object) null, UiTransformHelper.class, "3")) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(v, "v");
            }
        }

        public static void defaultOnOperationBoundTransform(@NotNull UiTransform uiTransform, @NotNull ShareOperation op, @NotNull View v, int itemType, int position, int maxColumns, @Nullable Panel.ElementStyle style) {
            if (!PatchProxy.isSupport(UiTransformHelper.class) || !PatchProxy.applyVoid(new Object[]{uiTransform, op, v, Integer.valueOf(itemType), Integer.valueOf(position), Integer.valueOf(maxColumns), style}, (Object) null, UiTransformHelper.class, "6")) {
                Intrinsics.checkNotNullParameter(op, "op");
                Intrinsics.checkNotNullParameter(v, "v");
            }
        }

        public static boolean defaultShouldHandleOperation(@NotNull UiTransform uiTransform, @NotNull ShareOperation op, @NotNull View v, int itemType, int position, int maxColumns, @Nullable Panel.ElementStyle style) {
            Object apply;
            if (PatchProxy.isSupport(UiTransformHelper.class) && (apply = PatchProxy.apply(new Object[]{uiTransform, op, v, Integer.valueOf(itemType), Integer.valueOf(position), Integer.valueOf(maxColumns), style}, (Object) null, UiTransformHelper.class, "5")) != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            Intrinsics.checkNotNullParameter(op, "op");
            Intrinsics.checkNotNullParameter(v, "v");
            // Returning false leaves the default binding to OperationAdapter.
            return false;
        }
    }
}
