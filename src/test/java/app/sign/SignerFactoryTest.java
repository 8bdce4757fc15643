/*
 * Checks which RequestSigner SignerFactory picks for a request, and which signatures the query
 * signer builds. ECHO wraps whatever it is asked to sign in a letter and brackets, so each
 * expected SignResult shows exactly which string reached which signing method. create passes a
 * body predicate that always answers false and a request predicate that always answers true. That
 * leaves the skip filter as the only input a test changes.
 */
package app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignerFactoryTest {

    /** Marks each signature with the text it was given, so the test sees what got signed. */
    private static final DataEncryptor ECHO = new DataEncryptor() {
        @Override public String encryptBody(byte[] bytes) { return "B" + new String(bytes); }
        @Override public String signDigest(String input) { return "D(" + input + ")"; }
        // A null token comes back as null instead of being wrapped.
        @Override public String signToken(String sigValue, String token) { return token == null ? null : "T(" + sigValue + token + ")"; }
        // Only the path is echoed; sig0 is dropped, so the expected value depends on the URL path
        // alone.
        @Override public String computePathSig(String sig0, String path) { return "P(" + path + ")"; }
        // Only urlPath is echoed, so the expected __NS_xfalcon value shows the string passed as
        // the URL path.
        @Override public String computeSig(String input, String urlPath) { return "X(" + urlPath + ")"; }
    };

    private static SigningSkipFilter skip(final Set<String> keys, final Set<String> paths) {
        return new SigningSkipFilter() {
            @Override public Set<String> getSkipKeys() { return keys; }
            @Override public Set<String> getSkipPaths() { return paths; }
        };
    }

    private static RequestSigner create(Request request, SigningSkipFilter filter) {
        return SignerFactory.INSTANCE.create(request, ECHO, body -> false, filter, r -> true);
    }

    @Test
    public void getQueryIsSignedSortedWithPathAndTokenSigs() {
        // The query gives b before a, yet the expected strings list a=1 first. That shows keys are
        // sorted and each pair is joined as key=value with nothing between pairs.
        Request request = new Request.Builder().url("https://a.example/rest/x?b=2&a=1").build();
        RequestSigner signer = create(request, skip(Collections.emptySet(), Collections.emptySet()));
        assertTrue(signer instanceof QuerySigner);

        Set<SignResult> results = signer.buildSignatures(request, "tok");
        // sig holds the digest of the sorted query plus that plain input. The token signature
        // wraps the digest followed by the token. __NS_sig3 sees only the path, and __NS_xfalcon
        // sees the path followed by the sorted query.
        assertTrue(results.contains(new SignResult("sig", "D(a=1b=2)", "a=1b=2")));
        assertTrue(results.contains(new SignResult("__NStokensig", "T(D(a=1b=2)tok)", null)));
        assertTrue(results.contains(new SignResult("__NS_sig3", "P(/rest/x)", null)));
        assertTrue(results.contains(new SignResult("__NS_xfalcon", "X(/rest/xa=1b=2)", "/rest/xa=1b=2")));
    }

    @Test
    public void skipFilterDropsKeysAndPathSigAndNoTokenDropsTokenSig() {
        // The request carries its own sig=9, both the sig key and this path are in the skip sets,
        // and the token is null.
        Request request = new Request.Builder().url("https://a.example/rest/x?b=2&a=1&sig=9").build();
        Set<SignResult> results = create(request,
                skip(Collections.singleton("sig"), Collections.singleton("/rest/x"))).buildSignatures(request, null);
        // The skipped sig=9 is left out of the signed string, so the new sig equals the one in the
        // first test.
        assertTrue(results.contains(new SignResult("sig", "D(a=1b=2)", "a=1b=2")));
        for (SignResult r : results) {
            // Neither the path signature, whose path is skipped, nor the token signature, which
            // has no token, may appear.
            assertFalse(r.getKey().equals("__NS_sig3") || r.getKey().equals("__NStokensig"));
        }
    }

    @Test
    public void formBodyGetsUrlEncodedSigner() {
        // A POST whose content type is a URL-encoded form. Only the class of the chosen signer is
        // checked, not the c=3 field.
        Request request = new Request.Builder().url("https://a.example/rest/x")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "c=3")).build();
        // Exact class equality, so a subclass of UrlEncodedSigner would fail this check.
        assertEquals(UrlEncodedSigner.class, create(request, skip(Collections.emptySet(), Collections.emptySet())).getClass());
    }
}
