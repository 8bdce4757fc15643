package com.velbeno.retrofit.log;

/** Names the API call whose responses are traced in the log. */
public final class TraceLogKey {

    public final String name;

    public TraceLogKey(String name) {
        this.name = name;
    }
}
