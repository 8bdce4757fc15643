/*
 * Holds the "Page" tag that PageLogDelegate puts first on every log call, and the singleton that
 * ActivityPageHelper's route-grouping patch check passes to PatchProxy.
 */
package app.pagehelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nPageStackInit.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PageStackInit.kt\ncom/kwai/framework/initmodule/PageStackInit\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,105:1\n216#2,2:106\n*S KotlinDebug\n*F\n+ 1 PageStackInit.kt\ncom/kwai/framework/initmodule/PageStackInit\n*L\n94#1:106,2\n*E\n")
public final class PageConstants {

    @NotNull
    public static final String TAG = "Page";

    @NotNull
    public static final PageConstants INSTANCE = new PageConstants();
}
