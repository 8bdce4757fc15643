package com.kwai.framework.network.monitor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(878734979), SINGLETON_MAP id 878734979; nothing in the program calls a member
 * of it.
 */
public class NetworkTypeMonitor {
}
