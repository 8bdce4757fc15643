/*
 * Outcome callback for loading a KskSubAsset: onSuccess receives the sub-asset and onError the
 * error, both non-null.
 */
package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.model.KskSubAsset;

import org.jetbrains.annotations.NotNull;

@Keep
public interface ILoadSubCallback {
    void onSuccess(@NotNull KskSubAsset asset);

    void onError(@NotNull KskError error);
}
