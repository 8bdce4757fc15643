/*
 * Checks OaidProvider.fetchOaid against a fake identity content provider registered under the
 * authority the provider queries. The fake answers only the "getOAID" call, using a Bundle the
 * test sets in a static field. Code 0 with an id reaches onSuccess, and code 1 with a message
 * reaches onError with the message prefixed. fetch returns its list right away, so only answers
 * delivered during fetchOaid are seen, and with no provider registered neither callback runs.
 */
package app.oaid;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import oaid.OaidCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OaidProviderTest {

    /** The vendor's identity provider as the phone would expose it. */
    public static class IdentityProvider extends ContentProvider {
        /**
         * Static, so the test can change the answer between fetches without holding the provider
         * instance.
         */
        static Bundle answer;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any other method name gets null.
            return "getOAID".equals(method) ? answer : null;
        }

        /**
         * The remaining ContentProvider methods are required overrides and do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static List<String> fetch() {
        List<String> out = new ArrayList<>();
        new OaidProvider(RuntimeEnvironment.getApplication()).fetchOaid(new OaidCallback() {
            @Override
            public void onSuccess(String oaid) {
                out.add("ok:" + oaid);
            }

            @Override
            public void onError(String message) {
                out.add("error:" + message);
            }
        });
        return out;
    }

    @Test
    public void oaidIsReadFromTheVendorIdentityProvider() {
        // Registers the fake under this authority; the second test skips this and so has no
        // provider.
        Robolectric.setupContentProvider(IdentityProvider.class, "cn.nubia.identity");
        Bundle bundle = new Bundle();
        bundle.putInt("code", 0);
        bundle.putString("id", "oaid-123");
        IdentityProvider.answer = bundle;
        // Code 0 counts as success, and the id is passed through unchanged.
        assertEquals("ok:oaid-123", fetch().get(0));

        bundle = new Bundle();
        bundle.putInt("code", 1);
        bundle.putString("message", "denied");
        IdentityProvider.answer = bundle;
        // Code 1 gives onError with "OAID query failed: " placed before the provider's message.
        assertEquals("error:OAID query failed: denied", fetch().get(0));
    }

    @Test
    public void noProviderGivesNoAnswer() {
        // The list is empty: with nothing to answer the call, fetchOaid neither succeeds nor
        // reports an error.
        assertEquals(0, fetch().size());
    }
}
