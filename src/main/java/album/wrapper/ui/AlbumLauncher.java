/*
 * Starts the album picker activity, choosing the tablet or phone activity class from
 * TabletDetector. Callers get the shared instance from getInstance, which first initializes the
 * album kit when RxUtil is not yet initialized. launchAlbum, which openAlbum also reaches,
 * throttles launches with lastOpenTime, stamps the screen size into the analytics hub and starts
 * the activity through a callback handler. createIntent and openFromActivity instead build an
 * NsrConfig and let AlbumIntentExtras fill the intent's extras.
 */
package album.wrapper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;
import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivityTablet;

import app.rx.util.RxUtil;

import androidx.annotation.NonNull;

import logging.Logger2;

import screen.TabletDetector;

import albumpage.PageConstants;

import nsr.config.NsrConfig;

import env.AppEnvironment;

import callback.ActivityResultListener;

import util.ActivityUtils;

import utils.SystemInfo;

import util.StringUtils;

import albumkit.AlbumFilter;
import albumkit.AlbumInitializer;
import albumkit.AlbumOptions;
import albumkit.AnalyticsHub;
import albumkit.CacheStats;
import albumkit.PageStyle;

public class AlbumLauncher {
    /**
     * Wall-clock milliseconds of the last launchAlbum call that passed the throttle; it stays 0
     * until then, so the first call always passes.
     */
    public long lastOpenTime;

    /**
     * The initialization check runs on every call, not only the first, and is skipped when the
     * hook call returns true; the instance itself comes from SingletonHolder.
     */
    public static AlbumLauncher getInstance() {
        Object object = PatchProxy.apply(null, AlbumLauncher.class, "1");
        if (object != PatchProxyResult.class) {
            return (AlbumLauncher)object;
        }

        if (!PatchProxy.applyVoid(null, AlbumLauncher.class, "21")) {
            if (!RxUtil.INSTANCE.isInitialized()) {
                AlbumInitializer.init(AppEnvironment.getAppContext(), SystemInfo.get());
            }
        }

        return SingletonHolder.INSTANCE;
    }

    /**
     * Evaluated on each call, so every intent built here targets the activity class for the
     * current device type.
     */
    public final Class getActivityClass() {
        Object object = PatchProxy.apply(this, AlbumLauncher.class, "2");
        if (object != PatchProxyResult.class) {
            return (Class)object;
        }

        return TabletDetector.isTablet() ?
                AlbumGifshowActivityTablet.class :
                AlbumGifshowActivity.class;
    }

    /**
     * Mutates the caller's config: bundleId is overwritten before the extras are written, so it
     * always reaches the intent under the "album_page_url" key.
     */
    public Intent createIntent(Context context, NsrConfig nsrConfig) {
        Object patchProxyResult =
                PatchProxy.applyTwoRefs(context, nsrConfig, this, AlbumLauncher.class, "6");
        if (patchProxyResult != PatchProxyResult.class) {
            return (Intent)patchProxyResult;
        }
        Intent intent = new Intent(context, getActivityClass());

        nsrConfig.bundleId = "ks://mediaselector";
        AlbumIntentExtras.writeExtras(intent, nsrConfig);
        return intent;
    }

    public void openAlbum(ActivityResultListener.CallbackHandler intentSelector,
        AnalyticsHub hub, int requestCode, ActivityResultListener onResultObservable) {
        if (PatchProxy.isSupport(AlbumLauncher.class)
            && PatchProxy.applyVoidFourRefs(
            intentSelector,
            hub,
            requestCode,
            onResultObservable,
            this,
            AlbumLauncher.class,
            "3")) {
            return;
        }
        // Same as launchAlbum with no caller bundle, so the intent carries only the hub's extras.
        launchAlbum(intentSelector, hub, requestCode, onResultObservable, null);
    }

    public void launchAlbum(ActivityResultListener.CallbackHandler callbackHandler,
        AnalyticsHub hub, int requestCode, ActivityResultListener onResultObservable,
        Bundle bundle) {
        if (PatchProxy.isSupport(AlbumLauncher.class)) {
            if (PatchProxy.applyVoid(
                new Object[] { callbackHandler, hub, Integer.valueOf(requestCode), onResultObservable, bundle },
                this,
                AlbumLauncher.class,
                "5")) {
                return;
            }
        }

        // Ignore repeated calls within one second of the previous launch
        if (System.currentTimeMillis() - lastOpenTime < 1000L && System.currentTimeMillis() - lastOpenTime >= 0L) {
            // Reached only when the gap since lastOpenTime is 0 to 999 ms; for example, last
            // 10,000 and now 10,600 gives 600 and is rejected, while now 11,000 passes. A negative
            // gap, as after the clock is set back, does not block.
            Logger2.getInstance().warn("AlbumPluginImpl", "return because of calling openAlbum frequently");
            
            return;
        }
        
        // The screen size goes into the hub's album options before hub.toBundle() is called below,
        // so it travels with the other hub values.
        hub.getAlbumOptions().setScreenWidth(ActivityUtils.getScreenWidth(AppEnvironment.getAppContext()));
        hub.getAlbumOptions().setScreenHeight(ActivityUtils.getScreenHeight(AppEnvironment.getAppContext()));
        
        // Stamped only after the throttle check passes, so rejected calls do not push the
        // one-second window forward.
        lastOpenTime = System.currentTimeMillis();

        Intent intent = new Intent();

        // The caller's bundle goes in first; hub.toBundle() is added afterwards, so any key
        // present in both ends up with the hub's value.
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        intent.setClass(AppEnvironment.getAppContext(), getActivityClass());
        
        intent.putExtras(hub.toBundle());
        
        // The result for requestCode is delivered to onResultObservable through the caller's
        // handler; this class does not start the activity itself.
        callbackHandler.startActivityForCallback(intent, requestCode, onResultObservable);
    }

    /**
     * Builds a single-select picker whose options carry the screen size and, when given, a file
     * path. The hub has an enabled filter, page type 0 and default cache stats. The page URL
     * depends on which activity is calling.
     */
    public void openFromActivity(@NonNull Activity activity, int i, String filePath,
        @NonNull ActivityResultListener listener) {
        if (PatchProxy.isSupport(AlbumLauncher.class)
            && PatchProxy.applyVoidFourRefs(activity, i, filePath, listener, this,
            AlbumLauncher.class, "10")) {
            return;
        }

        AlbumOptions.Builder optionsBuilder = new AlbumOptions.Builder();
        optionsBuilder.setSingleSelect(true);
        AlbumOptions.Builder builder = optionsBuilder.setScreenWidth(ActivityUtils.getScreenWidth(AppEnvironment.getAppContext()));
        builder.setScreenHeight(ActivityUtils.getScreenHeight(AppEnvironment.getAppContext()));

        if (!StringUtils.isEmpty(filePath)) {
            builder.setFilePath(filePath);
        }

        AnalyticsHub.Builder hubBuilder = new AnalyticsHub.Builder();
        AlbumFilter.Builder filterBuilder = new AlbumFilter.Builder();
        filterBuilder.setEnabled(true);
        AnalyticsHub.Builder filteredHubBuilder = hubBuilder.setFilter(filterBuilder.build());
        PageStyle.Builder pageStyleBuilder = new PageStyle.Builder();
        // Page type setter of PageStyle.Builder, written out with its patch hook
        Object pageTypeResult = PatchProxy.applyInt(PageStyle.Builder.class, "5", pageStyleBuilder, 0);
        // A builder returned by the hook replaces the local one; otherwise the page type field is
        // set directly.
        if (pageTypeResult != PatchProxyResult.class) {
            pageStyleBuilder = (PageStyle.Builder) pageTypeResult;
        } else {
            pageStyleBuilder.pageType = 0;
        }
        AnalyticsHub.Builder styledHubBuilder = filteredHubBuilder.setPageStyle(pageStyleBuilder.build());
        CacheStats.Builder cacheStatsBuilder = new CacheStats.Builder();
        cacheStatsBuilder.setType(PageConstants.TYPE_DEFAULT);
        AnalyticsHub analyticsHub = styledHubBuilder
            .setCacheStats(cacheStatsBuilder.build())
            .setAlbumOptions(builder.build())
            .build();

        NsrConfig.Builder builder2 = new NsrConfig.Builder();
        builder2.setListener(analyticsHub);

        // Matched by simple class name, so a subclass or a class with another name takes the
        // default media selector branch.
        if (StringUtils.equals(activity.getClass().getSimpleName(), "CustomizeEmotionActivity")) {
            NsrConfig.Builder pickBuilder = builder2.setPageUrl("ks://message/pick_image");
            // Setters of NsrConfig.Builder, written out with their patch hooks
            Integer requestCode = 30062;
            Object requestCodeResult = PatchProxy.applyOneRefs(requestCode, pickBuilder, NsrConfig.Builder.class, "3");
            // Here the hook's builder is kept as pickBuilder, so the following setters apply to
            // it.
            if (requestCodeResult != PatchProxyResult.class) {
                pickBuilder = (NsrConfig.Builder) requestCodeResult;
            } else {
                pickBuilder.requestCode = requestCode;
            }
            Object extraTextResult = PatchProxy.applyOneRefs("", pickBuilder, NsrConfig.Builder.class, "5");
            if (extraTextResult != PatchProxyResult.class) {
                pickBuilder = (NsrConfig.Builder) extraTextResult;
            } else {
                pickBuilder.extraText = "";
            }
            Integer selectCount = 1;
            Object selectCountResult = PatchProxy.applyOneRefs(selectCount, pickBuilder, NsrConfig.Builder.class, "4");
            if (selectCountResult != PatchProxyResult.class) {
                NsrConfig.Builder patchedBuilder = (NsrConfig.Builder) selectCountResult;
            } else {
                pickBuilder.selectCount = selectCount;
            }
        } else {
            builder2.setPageUrl("ks://mediaselector");
        }

        // The calling activity is the intent's context, unlike launchAlbum, which uses the app
        // context.
        Intent intent = new Intent(activity, getActivityClass());
        AlbumIntentExtras.writeExtras(intent, builder2.build());

        // Activities that cannot handle callbacks get no launch at all; only a warning is logged
        // and the listener is never called.
        if (activity instanceof ActivityResultListener.CallbackHandler) {
            ((ActivityResultListener.CallbackHandler)activity).startActivityForCallback(intent, i, listener);
        } else {
            Logger2.getInstance().warn("AlbumPluginImpl", "activity need instanceof ActivityCallback.CallbackHandler");
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call; JVM class initialization makes it a single instance.
     */
    public static class SingletonHolder {
        public static final AlbumLauncher INSTANCE = new AlbumLauncher();
    }
}
