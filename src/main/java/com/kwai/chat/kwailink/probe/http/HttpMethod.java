package com.kwai.chat.kwailink.probe.http;

/**
 * The request method of an HTTP probe.
 */
public enum HttpMethod {
    GET
}
