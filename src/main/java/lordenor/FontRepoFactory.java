/*
 * Supplies the MaterialRepository behind RemoteFontRepo.repoSupplier. It asks MaterialConfig for a
 * repository keyed by the "FONT" category, the value 2 and the FontMaterial model class, and
 * returns a PatchProxy result instead when one is given.
 */
package lordenor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fontmodel.FontMaterial;
import material.MaterialConfig;
import materialrepo.MaterialCacheKey;
import materialrepo.MaterialRepository;
import kotlin.jvm.functions.Function0;

public final class FontRepoFactory implements Function0 {
  public static final FontRepoFactory INSTANCE = new FontRepoFactory();

  @Override
  public final Object invoke() {
    RemoteFontRepo.Companion companion = RemoteFontRepo.Companion;
    // The patch key is registered against RemoteFontRepo, not against this class.
    Object applyWithListener = PatchProxy.applyWithListener(null, RemoteFontRepo.class, "14");
    if (applyWithListener != PatchProxyResult.class) {
      return (MaterialRepository) applyWithListener;
    }
    MaterialRepository repo = MaterialConfig.createRepository(MaterialConfig.INSTANCE, new MaterialCacheKey("FONT", 2, FontMaterial.class), null, 2, null);
    PatchProxy.onMethodExit(RemoteFontRepo.class, "14");
    return repo;
  }
}
