/*
 * Binds one QRCommoditySearchFragment to an AccessorRegistry. It stores three field accessors
 * under string keys and one accessor for the fragment itself under its class. Each accessor keeps
 * a reference to this registrar and the fragment. The init and createRegistry methods delegate to
 * AnnotationProviderFactories.
 */
package fj3;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.commoditysearch.QRCommoditySearchFragment;

import provider.AnnotationProviderFactory;
import provider.AnnotationProviderFactories;

public final class QRCommoditySearchRegistrar implements AnnotationProviderFactory {

  @Override
  public AnnotationProviderFactory init() {
    return AnnotationProviderFactories.init(this);
  }

  @Override
  public void register(AccessorRegistry registry, Object mainTarget) {
    // The mainTarget argument must be a QRCommoditySearchFragment, or the cast throws
    // ClassCastException before anything is registered.
    QRCommoditySearchFragment raw = (QRCommoditySearchFragment) mainTarget;

    registry.putByKey("KEY_QRCODE_CAMERA_HAVE_PREVIEW_CALLBACK", new CameraPreviewCallbackAccessor(this, raw));
    registry.putByKey("KEY_QRCODE_PICTURE", new CachedPictureAccessor(this, raw));
    registry.putByKey("KEY_QRCODE_PICTURE_SEARCH_HELPER", new SearchHelperAccessor(this, raw));
    // Registering by class may fail if an accessor for it already exists
    try {
      // Any IllegalArgumentException is swallowed, so the keyed accessors registered above stay in
      // place even if this registration fails.
      registry.putByClass(QRCommoditySearchFragment.class, new FragmentAccessor(this, raw));
    } catch (IllegalArgumentException e) {}
  }

  @Override
  public AccessorRegistry createRegistry(Object mainTarget) {
    return AnnotationProviderFactories.createRegistry(this, mainTarget);
  }
}
