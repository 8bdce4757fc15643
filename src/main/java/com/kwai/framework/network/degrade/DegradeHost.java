package com.kwai.framework.network.degrade;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1538291188); nothing in the program calls a member
 * of it.
 */
public class DegradeHost {
}
