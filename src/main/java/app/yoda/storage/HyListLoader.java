/*
 * Function0 that returns the hy package items stored in the manager's HyDao.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import hybrid.HyPackageItem;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class HyListLoader extends Lambda<List<? extends HyPackageItem>> implements Function0<List<? extends HyPackageItem>> {

    public final YodaStorageManager manager;

    public HyListLoader(YodaStorageManager yodaStorageManager) {
        super(0);
        this.manager = yodaStorageManager;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final List<HyPackageItem> invoke() {
        Object apply = PatchProxy.apply(this, HyListLoader.class, "1");
        // PatchProxyResult.class is the "not handled" sentinel: any other result is cast to the
        // list and returned in place of the database read, so for example a patched empty list
        // skips getAll entirely.
        return apply != PatchProxyResult.class ? (List) apply : this.manager.database.getHyDao().getAll();
    }
}
