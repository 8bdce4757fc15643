package com.kwai.framework.network.cronet;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(837356028); nothing in the program calls a member
 * of it.
 */
public class CronetHost {
}
