package com.kuaishou.android.model.feed;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-570058679), createSingleton(1596123809); nothing in the program calls a member
 * of it.
 */
public class FeedHost {
}
