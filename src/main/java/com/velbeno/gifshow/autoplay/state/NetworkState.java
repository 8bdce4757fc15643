package com.velbeno.gifshow.autoplay.state;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1138186886), SINGLETON_MAP id 1138186886; nothing in the program calls a member
 * of it.
 */
public class NetworkState {
}
