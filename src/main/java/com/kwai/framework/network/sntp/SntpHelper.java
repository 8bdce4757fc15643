package com.kwai.framework.network.sntp;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 991918916; nothing in the program calls a member
 * of it.
 */
public class SntpHelper {
}
