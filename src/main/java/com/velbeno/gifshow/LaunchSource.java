package com.velbeno.gifshow;

/**
 * How an activity was launched: 0 no intent, 1 launcher, 4 app link or share, 5 another app,
 * 6 push, 7 other, 8 short link; detail says by what (URI, package, push channel...).
 */
public final class LaunchSource {

    public final int source;

    public final String detail;

    public LaunchSource(int source, String detail) {
        this.source = source;
        this.detail = detail;
    }
}
