/*
 * Wraps BundleDao.updateBundles as a one-argument function, so a list of main bundles can be
 * updated through invokeInChunks, whole or chunk by chunk.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Updates one chunk of main bundles
public final class UpdateBundlesLambda extends Lambda implements Function1 {

public final BundleDao bundleDao;

public UpdateBundlesLambda(BundleDao bundleDao) {
    super(1);
    this.bundleDao = bundleDao;
}
@Override
public Object invoke(Object obj) {
    invoke((List) obj);
    return Unit.INSTANCE;
}

public final void invoke(@NotNull List<MainBundle> it) {
    if (PatchProxy.applyVoidOneRefs(it, this, UpdateBundlesLambda.class, "1")) {
        return;
    }
    Intrinsics.checkNotNullParameter(it, "it");
    // Rows are matched by primary key. Each chunk is a separate update call, so earlier chunks
    // stay updated if a later one throws.
    bundleDao.updateBundles(it);
}
}
