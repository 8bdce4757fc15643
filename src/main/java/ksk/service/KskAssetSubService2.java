package ksk.service;

/** Whether assets may have sub-assets. */
public interface KskAssetSubService2 {
    boolean supportSub();
}
