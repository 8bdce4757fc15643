/*
 * Holds lazily built collaborators for font downloads: a font-id-to-path map shared by every
 * instance and read from stored JSON by FontPathMapFactory, plus a per-instance HashMap from
 * HashMapFactory and a DownloadEngine from FontEngineFactory. Nothing is built until a Lazy is
 * first read.
 */
package lordenor;

import com.kwai.robust.PatchProxy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nFontDownloadHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FontDownloadHelper.kt\ncom/velbeno/gifshow/lordenor/repo/FontDownloadHelper\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,198:1\n1863#2,2:199\n*S KotlinDebug\n*F\n+ 1 FontDownloadHelper.kt\ncom/velbeno/gifshow/lordenor/repo/FontDownloadHelper\n*L\n59#1:199,2\n*E\n")
public final class FontDownloadHelper {
  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  @NotNull
  public Lazy engineSupplier;
  /**
   * Static, so the stored map is parsed at most once per class initialization and then shared by
   * all helpers.
   */
  @NotNull
  public static final Lazy<Map<String, String>> fontIdPathMap$delegate = LazyKt.lazy(FontPathMapFactory.INSTANCE);
  @NotNull
  public Lazy mapSupplier;

  public FontDownloadHelper() {
    // When PatchProxy reports that it handled construction, the constructor returns before any
    // assignment, so both suppliers stay null.
    if (PatchProxy.applyVoid(this, FontDownloadHelper.class, "1")) {
      return;
    }
    this.mapSupplier = LazyKt.lazy(HashMapFactory.INSTANCE);
    this.engineSupplier = LazyKt.lazy(FontEngineFactory.INSTANCE);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
