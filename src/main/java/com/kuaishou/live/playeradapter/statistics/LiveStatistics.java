package com.kuaishou.live.playeradapter.statistics;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 821400777; nothing in the program calls a member
 * of it.
 */
public class LiveStatistics {
}
