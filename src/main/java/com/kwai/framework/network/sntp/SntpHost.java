package com.kwai.framework.network.sntp;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(991918916); nothing in the program calls a member
 * of it.
 */
public class SntpHost {
}
