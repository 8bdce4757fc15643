package com.kwai.kop.pecan.service;

/** Told when the native library finishes compressing or decompressing assets. */
public interface ICompressCallback {
    void onComplete();
}
