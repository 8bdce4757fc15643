package callback;

/** Told once a scanned share token is resolved: the token's origin, and 10000 as the code on success. */
public interface TokenResolveCallback {
    void onTokenResolved(String token, String tokenFrom, int errorCode, String errorMsg);
}
