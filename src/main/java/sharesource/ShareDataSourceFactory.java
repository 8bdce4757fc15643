/*
 * Share-service factory that always reports itself available and produces ShareDataSource objects.
 * Both creation methods first offer the call to a PatchProxy hook. If a patch is installed and
 * returns anything other than the PatchProxyResult.class sentinel, that value is returned
 * unchanged. Otherwise createService checks its required arguments and builds a ShareDataSource
 * from the share data and configuration. create checks its own arguments and delegates to the
 * interface's DefaultImpls.create.
 */
package sharesource;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.ShareService;
import app.share3.ShareServiceFactory;

import model.PageMetrics.ShareData;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDataSourceFactory implements ShareServiceFactory<ShareConfiguration> {
    @Override
    public boolean available() {
        return true;
    }

    @Override
    public ShareService createService(ShareData shareData, ShareConfiguration conf, String bizType, String operationModel, ShareExtras urlMgr) {
        if (PatchProxy.isSupport(ShareDataSourceFactory.class)) {
            Object result = PatchProxy.apply(new Object[]{shareData, conf, bizType, operationModel, urlMgr}, this, ShareDataSourceFactory.class, "1");
            // The sentinel means the patch declined, so normal creation continues.
            if (result != PatchProxyResult.class) {
                return (ShareDataSource) result;
            }
        }
        // Unlike in create, shareData must be non-null here.
        Intrinsics.checkNotNullParameter(shareData, "shareData");
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(urlMgr, "urlMgr");
        // Only shareData and conf reach the source; urlMgr is only checked, and bizType and
        // operationModel are ignored.
        return new ShareDataSource(shareData, conf);
    }

    @Override
    @Nullable
    public ShareService create(@Nullable ShareData shareData, @NotNull ShareConfiguration shareConfiguration, @Nullable String bizType, @Nullable String operationModel, @NotNull ShareExtras urlMgr) {
        if (PatchProxy.isSupport(ShareDataSourceFactory.class)) {
            Object result = PatchProxy.apply(new Object[]{shareData, shareConfiguration, bizType, operationModel, urlMgr}, this, ShareDataSourceFactory.class, "2");
            if (result != PatchProxyResult.class) {
                return (ShareService) result;
            }
        }
        // shareData is left unchecked because it may be null on this path.
        Intrinsics.checkNotNullParameter(shareConfiguration, "conf");
        Intrinsics.checkNotNullParameter(urlMgr, "urlMgr");
        return ShareServiceFactory.DefaultImpls.create(this, shareData, shareConfiguration, bizType, operationModel, urlMgr);
    }
}
