/*
 * Zero-argument task that clears the hy table of the manager's database through its HyDao and
 * returns Unit.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ClearHyTask extends Lambda implements Function0 {

    public final YodaStorageManager manager;

    public ClearHyTask(YodaStorageManager yodaStorageManager) {
        super(0);
        this.manager = yodaStorageManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        // When PatchProxy reports the call handled, the table is left untouched.
        if (!PatchProxy.applyVoid(this, ClearHyTask.class, "1")) {
            this.manager.database.getHyDao().clear();
        }
    }
}
