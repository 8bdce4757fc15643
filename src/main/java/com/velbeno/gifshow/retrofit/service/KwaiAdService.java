package com.velbeno.gifshow.retrofit.service;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 823272879; nothing in the program calls a member
 * of it.
 */
public class KwaiAdService {
}
