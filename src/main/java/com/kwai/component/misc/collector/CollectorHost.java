package com.kwai.component.misc.collector;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-515139006); nothing in the program calls a member
 * of it.
 */
public class CollectorHost {
}
