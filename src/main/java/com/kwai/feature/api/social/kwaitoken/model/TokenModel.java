package com.kwai.feature.api.social.kwaitoken.model;

/**
 * The share-token service's answer: its result code, the token key, and the share and download
 * texts that carry the token.
 */
public class TokenModel {
    public int mResult;
    public String mKey;
    public String mShareMessage;
    public String mDownloadMessage;
}
