package com.kuaishou.aegon;

/**
 * Stand-in for the native network stack's per-request summary, handed to request listeners.
 */
public class AegonRequestFinishedInfo {

    public String url;
}
