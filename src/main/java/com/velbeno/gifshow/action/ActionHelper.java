package com.velbeno.gifshow.action;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -129117978; nothing in the program calls a member
 * of it.
 */
public class ActionHelper {
}
