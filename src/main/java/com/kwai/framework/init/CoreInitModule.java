package com.kwai.framework.init;

/**
 * The core start-up module that the other modules run after.
 */
public class CoreInitModule extends BaseInitModule {
}
