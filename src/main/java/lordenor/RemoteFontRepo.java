/*
 * Holds a lazily created MaterialRepository for font materials, which FontRepoFactory builds on
 * the first read of repoSupplier. It also declares FontListListener for passing a font list back
 * to a caller.
 */
package lordenor;

import com.kwai.robust.PatchProxy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nRemoteFontRepo.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RemoteFontRepo.kt\ncom/velbeno/gifshow/lordenor/repo/RemoteFontRepo\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,159:1\n774#2:160\n865#2,2:161\n1863#2:163\n1863#2,2:164\n1864#2:166\n*S KotlinDebug\n*F\n+ 1 RemoteFontRepo.kt\ncom/velbeno/gifshow/lordenor/repo/RemoteFontRepo\n*L\n131#1:160\n131#1:161,2\n136#1:163\n137#1:164,2\n136#1:166\n*E\n")
public final class RemoteFontRepo {
  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  @NotNull
  public Lazy repoSupplier;

  /**
   * The list parameter is marked non-null, so implementations are not expected to handle null.
   */
  public interface FontListListener {
    void onResult(@NotNull List<Object> list);
  }

  public RemoteFontRepo() {
    // If PatchProxy handles construction, the constructor returns early and repoSupplier stays
    // null.
    if (PatchProxy.applyVoid(this, RemoteFontRepo.class, "1")) {
      return;
    }
    this.repoSupplier = LazyKt.lazy(FontRepoFactory.INSTANCE);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
