/*
 * Holds a served response: mime type, encoding and body fixed at construction; status starts as
 * 200 OK, headers null until set.
 */
package com.kuaishou.webkit;

import java.io.InputStream;

/**
 * Stand-in for the vendor web core's resource response: the mime type, encoding and body stream
 * that a WebView serves for an intercepted request.
 */
public class WebResourceResponse {
    private final String mMimeType;
    private final String mEncoding;
    private final InputStream mInputStream;
    private int mStatusCode = 200;
    private String mReasonPhrase = "OK";
    private java.util.Map<String, String> mResponseHeaders;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        mMimeType = mimeType;
        mEncoding = encoding;
        mInputStream = data;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public String getEncoding() {
        return mEncoding;
    }

    public InputStream getInputStream() {
        return mInputStream;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getReasonPhrase() {
        return mReasonPhrase;
    }

    public void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        mStatusCode = statusCode;
        mReasonPhrase = reasonPhrase;
    }

    public java.util.Map<String, String> getResponseHeaders() {
        return mResponseHeaders;
    }

    public void setResponseHeaders(java.util.Map<String, String> headers) {
        mResponseHeaders = headers;
    }
}
