package com.kuaishou.gifshow.network.degrade;

/** When a request is sent, for the server's degrade rules: the default is an ordinary request. */
public enum RequestTiming {
    DEFAULT,
    LOGIN,
    LOGOUT,
    COLD_START,
    ON_FOREGROUND,
    ON_BACKGROUND
}
