package recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import java.util.ArrayList;
import java.util.List;

import app.holder.ViewHolderBase;
import app.recycler.RecyclerAdapterBase;
import inject.ValueRef;

/**
 * A recycler adapter whose rows are presenters: each holder's presenter is bound to the extras
 * of its position (getPresenterExtras) and to "ADAPTER_POSITION", a reference to that position.
 */
public abstract class PresenterRecyclerAdapter<T> extends RecyclerAdapterBase<T, ViewHolderBase> {

    public abstract ViewHolderBase onCreatePresenterViewHolder(ViewGroup parent, int viewType);

    public List<Object> getPresenterExtras(int position, ViewHolderBase holder) {
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreatePresenterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
        List<Object> extras = new ArrayList<>(getPresenterExtras(position, holder));
        AccessorRegistry positionRegistry = new AccessorRegistry();
        positionRegistry.putByKey("ADAPTER_POSITION", new ValueRef<>(position));
        extras.add(positionRegistry);
        holder.presenter.bind(extras.toArray());
    }
}
