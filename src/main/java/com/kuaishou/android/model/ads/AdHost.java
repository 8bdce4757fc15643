package com.kuaishou.android.model.ads;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-907404018), createSingleton(411842697); nothing in the program calls a member
 * of it.
 */
public class AdHost {
}
