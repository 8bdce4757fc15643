/*
 * Binds a DAO and a full sub bundle list, so BundleDatabaseManager.saveBundles can pass
 * invokeInChunks a function that takes only the main bundle list.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Inserts one chunk of main bundles together with the sub bundles
public final class SaveSubBundlesLambda extends Lambda implements Function1 {

    public final BundleDao bundleDao;

    /**
     * This whole list is sent with every chunk; it is not split along with the main bundles.
     */
    public final List subBundles;

public SaveSubBundlesLambda(BundleDao bundleDao, List subBundles) {
    super(1);
    this.bundleDao = bundleDao;
    this.subBundles = subBundles;
}

@Override
public Object invoke(Object obj) {
    invoke((List) obj);
    return Unit.INSTANCE;
}

public final void invoke(@NotNull List<MainBundle> it) {
    if (PatchProxy.applyVoidOneRefs(it, this, SaveSubBundlesLambda.class, "1")) {
        return;
    }
    Intrinsics.checkNotNullParameter(it, "it");
    // Runs one insertBundleTree per chunk. With 3 chunks the sub rows are written 3 times, and
    // REPLACE leaves one row per (main_id, name).
    bundleDao.insertBundleTree(it, subBundles);
}
}
