package recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerAdapterBase;

/** A list adapter whose items an ad recycler is attached to (app.feed.ui2.PhotoAdvertisementHandler). */
public abstract class RecyclerAdapter<T> extends RecyclerAdapterBase<T, RecyclerView.ViewHolder> {
}
