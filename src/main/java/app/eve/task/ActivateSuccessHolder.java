/*
 * Keeps one zero-argument action per EveTask in a LazyValueDelegate and exposes static get and set
 * accessors for it. The delegate is built with ActivateSuccessMapper, which maps any task to the
 * shared EmptyActivateSuccess action. Both accessors pass the same property reference to the
 * delegate, so they read and write the same per-task slot.
 */
package app.eve.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.reflect.KProperty;

import delegate.LazyValueDelegate;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ActivateSuccessHolder {
    /**
     * Single-entry array; index 0 is the property reference that both accessors hand to the
     * delegate.
     */
    public static final KProperty[] delegatedProperties;
    public static final LazyValueDelegate activateSuccessProperty;

    static {
        delegatedProperties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(ActivateSuccessHolder.class, "activateSuccess", "getActivateSuccess(Lcom/kwai/sdk/eve/internal/task/EveTask;)Lkotlin/jvm/functions/Function0;", 1))
        };

        activateSuccessProperty = new LazyValueDelegate<>(false, ActivateSuccessMapper.INSTANCE, 1, null);
    }

    public static final Function0<Unit> getActivateSuccess(EveTask task) {
        // If the PatchProxy hook returns anything other than the PatchProxyResult.class sentinel,
        // that value is returned and the delegate is not read.
        Object object = PatchProxy.applyOneRefs(task, null, ActivateSuccessHolder.class, "1");
        if (object != PatchProxyResult.class) return (Function0) object;
        return (Function0) activateSuccessProperty.getValue(task, delegatedProperties[0]);
    }

    public static final void setActivateSuccess(EveTask task, Function0<Unit> value) {
        if (PatchProxy.applyVoidTwoRefs(task, value, null, ActivateSuccessHolder.class, "2")) {
            return;
        }
        // Writes through delegatedProperties[0], the same reference getValue uses, so a later get
        // on this task sees this value.
        activateSuccessProperty.setValue(task, delegatedProperties[0], value);
    }
}
