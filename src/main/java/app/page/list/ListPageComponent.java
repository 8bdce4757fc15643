/*
 * Base component for list pages whose view model is a ListPageState. createViewModel supplies a
 * new state. onUnbind clears data and items and sets selectedIndex back to -1, the same
 * no-selection value that a new state starts with. createViewModel, onBind and onUnbind each defer
 * to PatchProxy first.
 */
package app.page.list;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.page.component.BaseComponent;
import com.kwai.robust.PatchProxy;

import androidx.annotation.NonNull;
import observable.data.ObservableViewModel;

/**
 * 列表页组件基类，使用 ListPageState 作为状态
 */
public abstract class ListPageComponent<UI, Item> extends BaseComponent {

    public RecyclerView.ViewHolder holder;

    public ListPageComponent(@NonNull LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public @NonNull ObservableViewModel createViewModel() {
        Object apply = PatchProxy.apply(this, ListPageComponent.class, "1");
        // A PatchProxy result must be a ListPageState or the cast fails; otherwise an empty state
        // is created with selectedIndex -1.
        return apply != com.kwai.robust.PatchProxyResult.class ? (ListPageState) apply : new ListPageState<>();
    }

    @Override
    public final void onBind() {
        if (PatchProxy.applyVoid(this, ListPageComponent.class, "2")) {
            return;
        }
        Object data = ((ListPageState) ListPageComponent.this.viewModel).data;
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, ListPageComponent.class, "7")) {
            return;
        }
        // 清空状态
        ((ListPageState) ListPageComponent.this.viewModel).data = null;
        ((ListPageState) ListPageComponent.this.viewModel).selectedIndex = -1;
        ((ListPageState) ListPageComponent.this.viewModel).items = null;
    }

    @Override
    public void onCreate() {
    }
}
