/*
 * Holds only a single shared instance in INSTANCE; the class declares no other members, so it
 * carries no state or behavior of its own.
 */
package album.wrapper.ui;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nAlbumUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AlbumUtil.kt\ncom/velbeno/gifshow/albumwrapper/AlbumUtil\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,28:1\n1557#2:29\n1628#2,3:30\n*S KotlinDebug\n*F\n+ 1 AlbumUtil.kt\ncom/velbeno/gifshow/albumwrapper/AlbumUtil\n*L\n25#1:29\n25#1:30,3\n*E\n")
public final class AlbumUtil {
  @NotNull
  public static final AlbumUtil INSTANCE=new AlbumUtil();
  
}
