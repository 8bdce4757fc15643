package com.velbeno.gifshow.gamecenter.api.pluginimpl;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1986139969; nothing in the program calls a member
 * of it.
 */
public class GameCenterPlugin {
}
