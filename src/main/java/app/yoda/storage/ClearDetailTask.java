/*
 * Zero-argument task that empties the hy detail table of the manager's database and returns Unit.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ClearDetailTask extends Lambda implements Function0 {

    public final YodaStorageManager manager;

    public ClearDetailTask(YodaStorageManager yodaStorageManager) {
        super(0);
        this.manager = yodaStorageManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        // When applyVoid returns true, PatchProxy has handled the call and the DAO clear is
        // skipped.
        if (!PatchProxy.applyVoid(this, ClearDetailTask.class, "1")) {
            this.manager.database.getHyDetailDao().clear();
        }
    }
}
