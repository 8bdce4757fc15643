/*
 * Task that deletes the hy detail entry for one id through HyDetailDao, returning Unit so it fits
 * any Function0 slot such as YodaStorageManager.runSafely.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DeleteDetailTask extends Lambda implements Function0 {
    public final String hyId;

    public final YodaStorageManager manager;

    public DeleteDetailTask(YodaStorageManager yodaStorageManager, String detailHyId) {
        super(0);
        this.manager = yodaStorageManager;
        this.hyId = detailHyId;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        // When PatchProxy handles the call, no delete is issued.
        if (!PatchProxy.applyVoid(this, DeleteDetailTask.class, "1")) {
            this.manager.database.getHyDetailDao().delete(this.hyId);
        }
    }
}
