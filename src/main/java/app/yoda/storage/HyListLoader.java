package app.yoda.storage;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import hybrid.HyPackageItem;

import so3.n0_2;

import ro3.a_2;

/**
 * Reads every HyPackageItem row through the manager's public database field. Nothing is caught
 * here, so exception handling depends on the invoker, for example runSafely.
 */
public final class HyListLoader extends n0_2<List<? extends HyPackageItem>> implements a_2<List<? extends HyPackageItem>> {

    public final YodaStorageManager manager;

    public HyListLoader(YodaStorageManager yodaStorageManager) {
        super(0);
        this.manager = yodaStorageManager;
    }

    @Override // ro3.a_2
    @NotNull
    public final List<HyPackageItem> invoke() {
        Object apply = PatchProxy.apply(this, HyListLoader.class, "1");
        return apply != PatchProxyResult.class ? (List) apply : this.manager.database.getHyDao().getAll();
    }
}
