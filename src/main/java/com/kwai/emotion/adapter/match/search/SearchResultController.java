/*
 * Shows a list of emotions as a four-column grid of square image cells in the RecyclerView given
 * to bindView, which makes this object its own adapter. setResults replaces the whole list and
 * redraws every cell. Each bind loads the emotion's small-image URLs and reports the cell as
 * shown, and a tap reports the item at the cell's current position to the callback, which may be
 * set at any time or left null.
 */
package com.kwai.emotion.adapter.match.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

/** Grid of searched emotions in a RecyclerView: each cell shows the small image; a tap picks it. */
public class SearchResultController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int SPAN_COUNT = 4;

    public interface Callback {
        void onItemClick(int position, EmotionInfo emotionInfo, View view);

        void onItemShow(int position, EmotionInfo emotionInfo);
    }

    public final List<EmotionInfo> results = new ArrayList<>();
    public Callback callback;
    public RecyclerView recyclerView;

    public void bindView(View root) {
        recyclerView = (RecyclerView) root;
        recyclerView.setLayoutManager(new GridLayoutManager(root.getContext(), SPAN_COUNT));
        recyclerView.setAdapter(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setResults(List<EmotionInfo> emotions) {
        results.clear();
        results.addAll(emotions);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        KwaiBindableImageView imageView = new KwaiBindableImageView(parent.getContext());
        // A parent 1080 px wide gives 270 px square cells; before layout its width is 0, so the
        // cell wraps its content instead.
        int size = parent.getWidth() > 0 ? parent.getWidth() / SPAN_COUNT : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmotionInfo emotionInfo = results.get(position);
        List<CDNUrl> urls = emotionInfo.mEmotionImageSmallUrl;
        ((KwaiBindableImageView) holder.itemView).bindUrls(urls == null ? null : urls.toArray(new CDNUrl[0]));
        holder.itemView.setOnClickListener(view -> {
            // Read at tap time rather than bind time, so the reported item matches the grid after
            // later changes; NO_POSITION, as for a cell being removed, is ignored.
            int index = holder.getAdapterPosition();
            if (callback != null && index != RecyclerView.NO_POSITION) {
                callback.onItemClick(index, results.get(index), view);
            }
        });
        // Called on every bind, so one item may be reported as shown more than once as cells are
        // recycled and rebound.
        if (callback != null) {
            callback.onItemShow(position, emotionInfo);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
