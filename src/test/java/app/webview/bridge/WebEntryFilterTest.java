package app.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.util3.MerchantYodaConstants;

import io.reactivex.Observable;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebEntryFilterTest {

    private static MerchantYodaConstants.YodaEntryItem entry(String path) {
        MerchantYodaConstants.YodaEntryItem item = new MerchantYodaConstants.YodaEntryItem();
        item.mPath = path;
        return item;
    }

    @Test
    public void uriPathPredicateKeepsOnlyEntriesThatDoNotMatchThePath() throws Exception {
        UriPathPredicate predicate = new UriPathPredicate(Uri.parse("https://h.example/a/b?x=1"));
        assertFalse(predicate.test(entry("/a")));
        assertTrue(predicate.test(entry("/c")));
        assertFalse(predicate.test(entry("*")));
        assertTrue(predicate.test(entry("")));
        assertTrue(predicate.test(entry(null)));
        assertFalse(new UriPathPredicate(Uri.parse("https://h.example")).test(entry("")));
    }

    @Test
    public void suffixPredicatePassesEntriesWhoseKeyEndsTheTarget() {
        List<Map.Entry<String, String>> entries = Arrays.asList(
                new AbstractMap.SimpleEntry<>(".html", "page"),
                new AbstractMap.SimpleEntry<>(".js", "script"));
        List<?> kept = (List<?>) Observable.fromIterable(entries)
                .filter(new SuffixPredicate("/shop/index.html")).toList().blockingGet();
        assertEquals(1, kept.size());
        assertEquals(".html", ((Map.Entry) kept.get(0)).getKey());
    }
}
