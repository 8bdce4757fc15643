/*
 * Lifecycle observer bound to a ListModule; on every event it only checks that the module is
 * non-null, throwing NullPointerException otherwise, and takes no other action.
 */
package list.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.listcomponent.module.ListModule;

import java.util.Objects;

public final class ModuleLifecycleObserver implements LifecycleEventObserver {
    public final ListModule module;

    public ModuleLifecycleObserver(ListModule listModule) {
        this.module = listModule;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Objects.requireNonNull(this.module);
    }
}
