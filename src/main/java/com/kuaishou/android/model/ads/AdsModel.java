package com.kuaishou.android.model.ads;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -907404018; nothing in the program calls a member
 * of it.
 */
public class AdsModel {
}
