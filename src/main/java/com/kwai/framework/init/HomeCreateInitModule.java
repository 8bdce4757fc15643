package com.kwai.framework.init;

/** The start-up work that runs when the home page is created. */
public class HomeCreateInitModule {
}
