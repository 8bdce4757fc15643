/*
 * Wraps BundleDao.deleteBundles as a one-argument function. A list of ids can then go through
 * BundleDatabaseManager.invokeInChunks and be deleted whole or chunk by chunk.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Deletes one chunk of bundles
public final class DeleteBundlesLambda extends Lambda implements Function1 {
public final BundleDao bundleDao;

public DeleteBundlesLambda(BundleDao bundleDao) {
    super(1);
    this.bundleDao = bundleDao;
}

/**
 * Entry point used through Function1. It casts the argument to a list, so a non-list argument
 * throws ClassCastException, and it returns Unit.
 */
@Override
public Object invoke(Object obj) {
    invoke((List) obj);
    return Unit.INSTANCE;
}

public final void invoke(@NotNull List<String> it) {
    if (PatchProxy.applyVoidOneRefs(it, this, DeleteBundlesLambda.class, "1")) {
        return;
    }
    Intrinsics.checkNotNullParameter(it, "it");
    // Where the delete_subs trigger exists, it removes the sub rows of each main row deleted here.
    bundleDao.deleteBundles(it);
}
}
