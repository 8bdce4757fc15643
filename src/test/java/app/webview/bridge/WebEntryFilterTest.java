/*
 * Tests three pieces of web-entry filtering. The first is a predicate that compares entries
 * against a URI's path. The second is a predicate that keeps map entries whose key ends the target
 * string. The third is a pair of switch callbacks that parse JSON into maps held on
 * WebViewConfigs. Those maps are static, so in the switch test a value from an earlier callback
 * call is still visible to the later calls.
 */
package app.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.util3.MerchantYodaConstants;

import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.webview.WebViewConfigs;

import switchlistener.SwitchValue;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebEntryFilterTest {

    /**
     * Only the path is set, so each predicate case turns on the path alone.
     */
    private static MerchantYodaConstants.YodaEntryItem entry(String path) {
        MerchantYodaConstants.YodaEntryItem item = new MerchantYodaConstants.YodaEntryItem();
        item.mPath = path;
        return item;
    }

    @Test
    public void uriPathPredicateKeepsOnlyEntriesThatDoNotMatchThePath() throws Exception {
        // The path of this URI is "/a/b", and the query "x=1" is not part of it.
        UriPathPredicate predicate = new UriPathPredicate(Uri.parse("https://h.example/a/b?x=1"));
        // "/a" counts as matching "/a/b", so this entry is dropped, while "/c" does not match and
        // is kept.
        assertFalse(predicate.test(entry("/a")));
        assertTrue(predicate.test(entry("/c")));
        // "*" matches any path, so it is dropped. Empty and null paths are kept while the URI has
        // a path.
        assertFalse(predicate.test(entry("*")));
        assertTrue(predicate.test(entry("")));
        assertTrue(predicate.test(entry(null)));
        // A URI with no path counts as matching an entry whose path is empty, so that entry is
        // dropped.
        assertFalse(new UriPathPredicate(Uri.parse("https://h.example")).test(entry("")));
    }

    @Test
    public void suffixPredicatePassesEntriesWhoseKeyEndsTheTarget() {
        List<Map.Entry<String, String>> entries = Arrays.asList(
                new AbstractMap.SimpleEntry<>(".html", "page"),
                new AbstractMap.SimpleEntry<>(".js", "script"));
        // The predicate is used directly as an RxJava filter. "/shop/index.html" ends with ".html"
        // but not with ".js", so exactly one of the two entries survives.
        List<?> kept = (List<?>) Observable.fromIterable(entries)
                .filter(new SuffixPredicate("/shop/index.html")).toList().blockingGet();
        assertEquals(1, kept.size());
        assertEquals(".html", ((Map.Entry) kept.get(0)).getKey());
    }

    @Test
    public void switchMapsMergeKeepOldKeysWhilePutReplacesTheKeysMap() {
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        MapMergeCallback merge = new MapMergeCallback(type);
        // The merge callback folds each value into the same map. The second value {"a":"3"}
        // overwrites "a" but leaves "b"="2" from the first.
        merge.onValueChanged("web_merge", new SwitchValue("{\"a\":\"1\",\"b\":\"2\"}"));
        merge.onValueChanged("web_merge", new SwitchValue("{\"a\":\"3\"}"));
        assertEquals("3", WebViewConfigs.mergeMap.get("a"));
        assertEquals("2", WebViewConfigs.mergeMap.get("b"));

        // The put callback replaces the whole map stored under the switch key. After {"a":"3"}
        // that map has one entry, and after unparsable JSON it is empty rather than the previous
        // map.
        MapPutCallback put = new MapPutCallback(type);
        put.onValueChanged("web_put", new SwitchValue("{\"a\":\"1\",\"b\":\"2\"}"));
        put.onValueChanged("web_put", new SwitchValue("{\"a\":\"3\"}"));
        assertEquals(1, ((Map) WebViewConfigs.putMap.get("web_put")).size());
        put.onValueChanged("web_put", new SwitchValue("not json"));
        assertTrue(((Map) WebViewConfigs.putMap.get("web_put")).isEmpty());
    }
}
