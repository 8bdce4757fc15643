package com.kwai.component.menudot;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 885526196; nothing in the program calls a member
 * of it.
 */
public class MenuDotFeature {
}
