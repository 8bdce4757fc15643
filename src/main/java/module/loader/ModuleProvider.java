/*
 * Gives the QR-code layer fixed lists of handler instances. One is a two-element list with the
 * local business authorize and coupon resolvers. The other is a 22-element list of general
 * resolvers and handlers, ending with CommonQrResolver, PlainStringQrHandler and MkQrResolver.
 * Before building a list, each method lets PatchProxy supply the result instead. Without a patch
 * result, every call builds new instances. isReady always reports true.
 */
package module.loader;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;

import app.qrcode2.ServiceHolder;
import app.qrcode2.MiniAppQrResolver;
import app.qrcode2.NativeOAuthResolver;
import app.qrcode2.KwaiKnrResolver;
import app.qrcode2.ProfileQrHandler;
import app.qrcode2.OAuthQrHandler;
import app.qrcode2.KwaiGrowthResolver;
import app.qrcode2.TokenQrHandler;
import app.qrcode2.H5UrlQrHandler;
import app.qrcode2.KwaiLoggerResolver;
import app.qrcode2.RubasDebugQrHandler;
import app.qrcode2.MockEnvQrHandler;
import app.qrcode2.PluginConfigQrHandler;
import app.qrcode2.SchemeQrHandler;
import app.qrcode2.UnknownKwaiStringResolver;
import app.qrcode2.KwaiFtTestResolver;
import app.qrcode2.StudioPostQrResolver;
import app.qrcode2.TachikomaPreviewQrHandler;
import app.qrcode2.PlainStringQrHandler;
import app.qrcode2.LocalBusinessAuthorizeResolver;
import app.qrcode2.LocalBusinessCouponResolver;

import qrhandler.BaseQrHandler;

import qrcode.QRCodeHistoryProvider;

import resolvers.CommonQrResolver;

import parsers.MkQrResolver;

public class ModuleProvider implements QRCodeHistoryProvider {
    /**
     * Readiness is reported unconditionally, so callers may ask for the lists at once.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public List<BaseQrHandler> getScanHistory() {
        // A value other than the PatchProxyResult.class marker replaces the built list and is cast
        // to List without a check.
        Object result = PatchProxy.apply(this, ModuleProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        // Arrays.asList returns a fixed-size list: callers can replace entries, but adding or
        // removing throws UnsupportedOperationException.
        return Arrays.asList(new LocalBusinessAuthorizeResolver(), new LocalBusinessCouponResolver());
    }

    @Override
    public List<BaseQrHandler> getFavoriteCodes() {
        Object result = PatchProxy.apply(this, ModuleProvider.class, "2");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        // Entries keep the order written here. Two different ServiceHolder classes appear: the
        // imported app.qrcode2 one, and handlers.ServiceHolder, which is written in full because
        // the simple name is already taken.
        return Arrays.asList(new KwaiKnrResolver(),
            new ProfileQrHandler(),
            new OAuthQrHandler(),
            new NativeOAuthResolver(),
            new MiniAppQrResolver(),
            new KwaiGrowthResolver(),
            new TokenQrHandler(),
            new ServiceHolder(),
            new H5UrlQrHandler(),
            new KwaiLoggerResolver(),
            new RubasDebugQrHandler(),
            new MockEnvQrHandler(),
            new PluginConfigQrHandler(),
            new SchemeQrHandler(),
            new UnknownKwaiStringResolver(),
            new KwaiFtTestResolver(),
            new StudioPostQrResolver(),
            new TachikomaPreviewQrHandler(),
            new handlers.ServiceHolder(),
            new CommonQrResolver(),
            new PlainStringQrHandler(),
            new MkQrResolver());
    }
}
