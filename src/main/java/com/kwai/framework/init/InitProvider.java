package com.kwai.framework.init;

/** Gives a plugin's start-up work to the app's init. */
public interface InitProvider {
}
