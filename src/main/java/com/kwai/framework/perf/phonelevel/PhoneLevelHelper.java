package com.kwai.framework.perf.phonelevel;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -404437045; nothing in the program calls a member
 * of it.
 */
public class PhoneLevelHelper {
}
