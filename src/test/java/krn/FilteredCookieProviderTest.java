/*
 * Checks that FilteredCookieProvider builds a "key=value;" cookie string from the shared
 * CookieRepository map, leaves out the "token" key and does not change the map itself.
 */
package krn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cookie.CookieRepository;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilteredCookieProviderTest {

    @Test
    public void tokenKeysAreLeftOutOfTheCookieString() {
        Map<String, String> cookies = CookieRepository.Companion.get().getCookies();
        // The repository is shared, so it is cleared first. Only these two entries then feed the
        // string.
        cookies.clear();
        cookies.put("a", "1");
        cookies.put("token", "x");

        assertEquals("a=1;", new FilteredCookieProvider().getCookie("https://page"));
        assertTrue(cookies.containsKey("token"));
    }
}
