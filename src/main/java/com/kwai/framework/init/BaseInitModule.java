package com.kwai.framework.init;

/**
 * An init module of the app's own features.
 */
public abstract class BaseInitModule extends InitModule {
}
