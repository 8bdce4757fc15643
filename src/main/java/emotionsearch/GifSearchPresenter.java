package emotionsearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.kwai.emotion.adapter.match.search.SearchResultController;
import com.kwai.emotionsdk.bean.EmotionInfo;
import com.kwai.emotionsdk.db.dao.EmotionPackageDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import emotion.db.EmotionDaoMaster;
import emotionmodel.EmotionPackage;

/**
 * Searches the GIF emotions of the stored emotion packages (emotion.db) whose name holds the
 * keyword, shows them in the result view and passes picks and shows on to the listener.
 */
public class GifSearchPresenter implements SearchResultController.Callback {
    private static EmotionPackageDao packageDao;

    public final AnalyticsHub analyticsHub;
    public final GifSearchListener listener;
    public View rootView;
    public EditText editText;
    public SearchResultController searchView;
    public String keyword = "";

    public GifSearchPresenter(AnalyticsHub analyticsHub, GifSearchListener listener) {
        this.analyticsHub = analyticsHub;
        this.listener = listener;
    }

    /** The packages table of the emotion database, opened once per process. */
    public static synchronized EmotionPackageDao packageDao(Context context) {
        if (packageDao == null) {
            packageDao = new EmotionDaoMaster(new EmotionDaoMaster.EmotionDbOpenHelper(
                    context.getApplicationContext(), "emotion.db") {
            }.getWritableDb()).newSession().getEmotionPackageDao();
        }
        return packageDao;
    }

    /** Shows the emotions matching the keyword; an empty keyword clears the results. */
    public void search(String word) {
        keyword = word == null ? "" : word.trim();
        if (searchView == null || !analyticsHub.showResult) {
            return;
        }
        List<EmotionInfo> results = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            List<EmotionPackage> packages = packageDao(rootView.getContext()).queryBuilder()
                    .where(EmotionPackageDao.Properties.MName.like("%" + keyword + "%")).list();
            for (EmotionPackage emotionPackage : packages) {
                EmotionInfo[] emotions = new Gson().fromJson(emotionPackage.mEmotions, EmotionInfo[].class);
                if (emotions != null) {
                    results.addAll(Arrays.asList(emotions));
                }
            }
            if (results.isEmpty()) {
                listener.onNoResult(keyword);
            }
        }
        searchView.setResults(results);
    }

    @Override
    public void onItemClick(int position, EmotionInfo emotionInfo, View view) {
        listener.onItemClick(keyword, emotionInfo, position, view);
    }

    @Override
    public void onItemShow(int position, EmotionInfo emotionInfo) {
        listener.onItemShow(keyword, emotionInfo, position);
    }

    /** Drops the shown results once the view is gone. */
    public void release() {
        if (searchView != null) {
            searchView.setResults(new ArrayList<>());
        }
    }
}
