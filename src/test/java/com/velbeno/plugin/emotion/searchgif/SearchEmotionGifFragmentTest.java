/*
 * Drives SearchEmotionGifFragment as a bottom sheet over a stored emotion package. It checks the
 * analytics log lines written under the "AnalyticsReporter" tag for show, click and no-result
 * events. Typing a keyword that matches the package name fills the result list, and clicking a
 * result reports its id to emotionSelectListener and dismisses the sheet. A second case checks
 * that the soft keyboard opening leaves the sheet in place.
 */
package com.velbeno.plugin.emotion.searchgif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.kwai.emotionsdk.bean.EmotionInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import emotionmodel.EmotionPackage;
import emotionsearch.GifSearchPresenter;

@RunWith(RobolectricTestRunner.class)
public class SearchEmotionGifFragmentTest {

    /**
     * Advances the main looper clock by one second, so tasks posted with delays up to that long
     * run before the next assertion.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Matches on a prefix because the reported line may carry more text after the event name;
     * returns false when no entry under the tag matches.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            if (item.msg.startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aKeywordFindsStoredGifsAndAPickClosesTheSheet() {
        // The name "happy cats" is what the keyword "cat" matches; its emotions JSON holds two
        // entries, g1 and g2, and "zzz" matches nothing.
        EmotionPackage cats = new EmotionPackage();
        cats.mId = "p1";
        cats.mName = "happy cats";
        cats.mEmotions = "[{\"id\":\"g1\"},{\"id\":\"g2\"}]";
        // The package is stored before the sheet opens, so the search reads it from the same DAO.
        GifSearchPresenter.packageDao(RuntimeEnvironment.getApplication()).insertOrReplace(cats);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchEmotionGifFragment sheet = new SearchEmotionGifFragment();
        List<String> picked = new ArrayList<>();
        // Collects the id of each pick, so the order and count of picks can be checked.
        sheet.emotionSelectListener = (view, info) -> picked.add(info.mId);
        sheet.show(activity.getSupportFragmentManager(), "gif");
        settle();
        assertTrue(logged("show GIF_SEARCH_BAR"));

        EditText edit = sheet.getView().findViewById(R.id.search_edit);
        edit.performClick();
        assertTrue(logged("click GIF_SEARCH_BAR"));

        // The no-result event is checked without settling, so it is logged as the text changes.
        edit.setText("zzz");
        assertTrue(logged("show GIF_SEARCH_NO_RESULT"));
        edit.setText("cat");
        // The clear button becomes visible once the field holds text.
        assertEquals(View.VISIBLE, sheet.searchClearButton.getVisibility());
        RecyclerView results = (RecyclerView) sheet.emotionPresenter.rootView;
        // Two items, one for each emotion in the package's JSON.
        assertEquals(2, results.getAdapter().getItemCount());

        // RecyclerView creates no child views until it is measured and laid out; a 400 × 400 exact
        // size gives room for both items, so child 1 is g2.
        results.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 400, 400);
        results.getChildAt(1).performClick();
        settle();
        // A pick reports only g2, and it dismisses the sheet, so the tag no longer finds the
        // fragment.
        assertEquals("[g2]", picked.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("gif"));
    }

    @Test
    public void theKeyboardOpeningLeavesTheSheetOpen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchEmotionGifFragment sheet = new SearchEmotionGifFragment();
        sheet.show(activity.getSupportFragmentManager(), "gif");
        settle();

        // A keyboard height of 600 is reported; the same instance must still be found under its
        // tag afterwards.
        sheet.softInputListener.onKeyboardOpen(600);
        settle();
        assertSame(sheet, activity.getSupportFragmentManager().findFragmentByTag("gif"));
    }
}
