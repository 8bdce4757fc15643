package com.velbeno.gifshow.log;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(235926779); nothing in the program calls a member
 * of it.
 */
public class LogHost {
}
