/*
 * Holds one sub-asset that belongs to a main asset: its mainId and name, candidate download URLs,
 * md5, install directory, download mode and installed flag. KskAsset carries a list of these.
 * Every field is final and is set once by the constructor.
 */
package com.kwai.kop.pecan.model;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskSubAsset {

    @NotNull
    public final String mainId;

    @NotNull
    public final String name;

    /**
     * Stored by reference as given; the mask constructor puts in an empty list.
     */
    @NotNull
    public final List<String> urls;

    @NotNull
    public final String md5;

    @NotNull
    public final String installDir;

    public final int downloadMode;

    public final boolean isInstalled;

    /**
     * The five reference arguments are checked and throw on null; downloadMode and isInstalled are
     * taken as given.
     */
    public KskSubAsset(@NotNull String mainId, @NotNull String name, @NotNull List<String> urls, @NotNull String md5, @NotNull String installDir, int downloadMode, boolean isInstalled) {
        Intrinsics.checkNotNullParameter(mainId, "mainId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(md5, "md5");
        Intrinsics.checkNotNullParameter(installDir, "installDir");
        this.mainId = mainId;
        this.name = name;
        this.urls = urls;
        this.md5 = md5;
        this.installDir = installDir;
        this.downloadMode = downloadMode;
        this.isInstalled = isInstalled;
    }

    public KskSubAsset() {
        // Mask 127 sets all seven bits, so every argument is replaced: strings and urls empty,
        // downloadMode 2 and isInstalled false.
        this(null, null, null, null, null, 0, false, 127, null);
    }

    public /** synthetic */ KskSubAsset(String mainId, String name, List urls, String md5, String installDir, int downloadMode, boolean isInstalled, int mask, DefaultConstructorMarker marker) {
        // downloadMode is the only default here that is not zero or empty: a mask with bit 32 set
        // gives 2, so KskSubAsset() has downloadMode 2, while the full constructor accepts any
        // value.
        this((mask & 1) != 0 ? "" : mainId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? CollectionsKt.emptyList() : urls, (mask & 8) != 0 ? "" : md5, (mask & 16) != 0 ? "" : installDir, (mask & 32) != 0 ? 2 : downloadMode, (mask & 64) != 0 ? false : isInstalled);
    }

    public final int getDownloadMode() {
        return this.downloadMode;
    }

    @NotNull
    public final String getInstallDir() {
        return this.installDir;
    }

    @NotNull
    public final String getMainId() {
        return this.mainId;
    }

    @NotNull
    public final String getMd5() {
        return this.md5;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final List<String> getUrls() {
        return this.urls;
    }

    public final boolean isInstalled() {
        return this.isInstalled;
    }
}
