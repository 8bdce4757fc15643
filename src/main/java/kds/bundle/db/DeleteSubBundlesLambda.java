/*
 * Wraps BundleDao.deleteSubBundles as a one-argument function, so a list of main ids can have its
 * sub rows cleared through invokeInChunks, whole or chunk by chunk.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Deletes the sub bundles of one chunk of main bundles
public final class DeleteSubBundlesLambda extends Lambda implements Function1 {
    /**
     * DAO of the bizType database the deletes run against.
     */
    public final BundleDao bundleDao;

public DeleteSubBundlesLambda(BundleDao bundleDao) {
    super(1);
    this.bundleDao = bundleDao;
}

@Override
public Object invoke(Object obj) {
    invoke((List) obj);
    return Unit.INSTANCE;
}

public final void invoke(@NotNull List<String> it) {
    if (PatchProxy.applyVoidOneRefs(it, this, DeleteSubBundlesLambda.class, "1")) {
        return;
    }
    Intrinsics.checkNotNullParameter(it, "it");
    // Removes sub rows only; the main rows with these ids stay. An id with no sub rows matches
    // nothing.
    bundleDao.deleteSubBundles(it);
}
}
