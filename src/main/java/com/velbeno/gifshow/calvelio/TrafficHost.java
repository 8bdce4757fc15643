package com.velbeno.gifshow.calvelio;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1592356291); nothing in the program calls a member
 * of it.
 */
public class TrafficHost {
}
