package emotionsearch;

import android.view.View;

import com.kwai.emotionsdk.bean.EmotionInfo;

/** What the GIF search sheet hears from its results: a pick, a shown item, a search with nothing. */
public interface GifSearchListener {
    void onItemClick(String keyword, EmotionInfo emotionInfo, int position, View view);

    void onNoResult(String keyword);

    void onItemShow(String keyword, EmotionInfo emotionInfo, int position);
}
