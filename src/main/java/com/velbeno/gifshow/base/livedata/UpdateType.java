package com.velbeno.gifshow.base.livedata;

/** What the last change of a list held in LiveData was, so that observers can update only that part. */
public enum UpdateType {
    ALL,
    ADD,
    REMOVE,
    SWAP
}
