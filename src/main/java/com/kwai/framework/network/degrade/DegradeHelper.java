package com.kwai.framework.network.degrade;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1538291188; nothing in the program calls a member
 * of it.
 */
public class DegradeHelper {
}
