package com.kwai.user.base.intimate;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1075392616); nothing in the program calls a member
 * of it.
 */
public class IntimateHost {
}
