package com.kwai.framework.network.monitor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1554820802), SINGLETON_MAP id -1554820802; nothing in the program calls a member
 * of it.
 */
public class IPv6AddressMonitor {
}
