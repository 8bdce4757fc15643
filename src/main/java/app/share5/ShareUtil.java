/*
 * Holds only a public singleton INSTANCE of an otherwise empty class; the SourceDebugExtension
 * annotation carries Kotlin source-mapping data for debuggers.
 */
package app.share5;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nShareUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ShareUtil.kt\ncom/velbeno/gifshow/share/util/ShareUtil\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,112:1\n295#2,2:113\n1557#2:115\n1628#2,3:116\n295#2,2:119\n*S KotlinDebug\n*F\n+ 1 ShareUtil.kt\ncom/velbeno/gifshow/share/util/ShareUtil\n*L\n34#1:113,2\n42#1:115\n42#1:116,3\n44#1:119,2\n*E\n")
public final class ShareUtil {
    @NotNull
    public static final ShareUtil INSTANCE = new ShareUtil();
}
