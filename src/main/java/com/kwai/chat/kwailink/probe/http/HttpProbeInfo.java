package com.kwai.chat.kwailink.probe.http;

/**
 * The answer of an HTTP probe: status code, message and how long it took (ms).
 */
public class HttpProbeInfo {
    public int code;
    public String message = "";
    public long cost;
}
