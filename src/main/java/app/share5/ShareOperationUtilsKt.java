/*
 * Finds the share operation whose operator matches a given one among the operations a factory
 * offers for a model. findOperation asks the factory, which must be an OperationFactoryAdapter, to
 * filter its operations for the model and then scans the result in order.
 */
package app.share5;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.share.OperationFactoryAdapter;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import app.share4.ShareOperation;
import app.share4.OperationFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nShareOperationUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareOperationUtils.kt\ncom/velbeno/gifshow/share/util/ShareOperationUtils\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,37:1\n295#2,2:38\n1557#2:40\n1628#2,3:41\n295#2,2:44\n*S KotlinDebug\n*F\n+ 1 ShareOperationUtils.kt\ncom/velbeno/gifshow/share/util/ShareOperationUtils\n*L\n13#1:38,2\n21#1:40\n21#1:41,3\n23#1:44,2\n*E\n")
public final class ShareOperationUtilsKt {

    /**
     * Singleton holder; findOperation is static and does not use it.
     */
    @NotNull
    public static final ShareOperationUtilsKt INSTANCE = new ShareOperationUtilsKt();

    @JvmStatic
    @Nullable
    public static final ShareOperation findOperation(@NotNull OperationModel model, @NotNull KwaiOp op, @NotNull OperationFactory factory) {
        Object result = PatchProxy.applyThreeRefs(model, op, factory, null, ShareOperationUtilsKt.class, "1");
        if (result != PatchProxyResult.class) {
            return (ShareOperation) result;
        }
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(op, "op");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The cast throws ClassCastException for any other OperationFactory implementation.
        Iterator<ShareOperation> iterator = ((OperationFactoryAdapter) factory).filterOperations(model).iterator();
        while (true) {
            if (iterator.hasNext()) {
                ShareOperation next = iterator.next();
                // Operators are compared by reference with ==. The first match in filter order
                // wins, and null means no operation matches op, including when the filtered list
                // is empty.
                if (next.getOperator() == op) {
                    return next;
                }
            } else {
                return null;
            }
        }
    }
}
