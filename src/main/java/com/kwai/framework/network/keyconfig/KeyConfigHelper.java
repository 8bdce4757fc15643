package com.kwai.framework.network.keyconfig;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 910572950; nothing in the program calls a member
 * of it.
 */
public class KeyConfigHelper {
}
