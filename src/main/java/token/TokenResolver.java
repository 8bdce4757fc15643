package token;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(636320223), PLUGIN_MAP id 636320223:
 * the share-token service. Its tokens are issued and resolved by the token server, which this
 * program does not hold, so no scanned text is taken for a token here.
 */
public class TokenResolver implements app.factory.Readiness {

    /** Whether the scanned text is a token this service resolves. */
    public boolean canHandle(String text) {
        return false;
    }

    /** The scanner's name for {@link #canHandle}. */
    public boolean isValidToken(String text) {
        return canHandle(text);
    }

    /** No token server here: every text resolves as not a token (any code other than 10000). */
    public void resolveToken(String text, String tokenFrom, callback.TokenResolveCallback callback) {
        callback.onTokenResolved(text, tokenFrom, -1, "no token server");
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
