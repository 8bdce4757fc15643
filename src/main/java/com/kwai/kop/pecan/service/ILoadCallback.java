/*
 * Callback contract for loading a KskAsset: each stage (setup, require, memory, database, air, air
 * interface, require check) has a start hook and a completion hook whose error is null on success.
 * onSuccess and onError carry the final outcome, each with a non-null argument; @Keep stops code
 * shrinking from removing or renaming the methods.
 */
package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface ILoadCallback {

    void onSetupStart();

    void onSetupCompleted(@Nullable KskError error);

    void onRequireStart();

    void onRequireCompleted(@Nullable KskError error);

    void onLoadFromMemoryStart();

    void onLoadFromMemoryCompleted(@Nullable KskError error);

    void onLoadFromDbStart();

    void onLoadFromDbCompleted(@Nullable KskError error);

    void onLoadFromAirStart();

    void onLoadFromAirCompleted(@Nullable KskError error);

    void onAirInterfaceStart();

    void onAirInterfaceCompleted(@Nullable KskError error);

    void onRequireCheckStart();

    void onRequireCheckCompleted(@Nullable KskError error);

    void onSuccess(@NotNull KskAsset asset);

    void onError(@NotNull KskError error);
}
