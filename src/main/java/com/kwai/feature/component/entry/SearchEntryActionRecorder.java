package com.kwai.feature.component.entry;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(2142674188), SINGLETON_MAP id 2142674188; nothing in the program calls a member
 * of it.
 */
public class SearchEntryActionRecorder {
}
