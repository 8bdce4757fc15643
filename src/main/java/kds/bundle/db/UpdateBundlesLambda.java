package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;
import so3.n0_2;

// Updates one chunk of main bundles
public final class UpdateBundlesLambda extends n0_2 implements l_2 {

public final BundleDao bundleDao;

public UpdateBundlesLambda(BundleDao bundleDao) {
    super(1);
    this.bundleDao = bundleDao;
}
@Override
public Object invoke(Object obj) {
    invoke((List) obj);
    return b2_2.a;
}

/**
 * Updates only the given list. invokeInChunks may call this once with the whole list, then again
 * for each chunk.
 */
public final void invoke(@NotNull List<MainBundle> it) {
    if (PatchProxy.applyVoidOneRefs(it, this, UpdateBundlesLambda.class, "1")) {
        return;
    }
    l0_2.p(it, "it");
    bundleDao.updateBundles(it);
}
}
