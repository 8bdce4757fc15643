/*
 * Keeps three static lookup tables that map a Class to a boxed int, and answers queries against
 * them for an IocMapper caller. The constructor fills the tables. Each of mapImpl, mapPlugin and
 * mapSingleton reads only its own table, so a class put in one table is not found through the
 * other two methods. Every entry point first offers the call to PatchProxy, and a handled result
 * replaces the normal behaviour: the constructor may skip filling, and a lookup may return a value
 * that never came from a table. Because the tables are static, one constructed instance fills them
 * for every later instance and for any code that reads the public fields.
 */
package com.kwai.asuka.ioc;

import androidx.annotation.Keep;

import plugin.DefaultPlugin;

import com.kuaishou.gifshow.kswebview.KsWebViewPlugin;
import com.kwai.feature.api.feed.thanos.ThanosPlugin;
import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.feature.component.entry.SearchEntryActionRecorder;
import com.kwai.framework.map.MapPluginInitModule;
import com.kwai.framework.network.RetrofitInitModule;
import com.kwai.framework.network.monitor.IPv6AddressMonitor;
import com.kwai.framework.network.monitor.NetworkTypeMonitor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.autoplay.state.NetworkState;
import com.velbeno.gifshow.gamecenter.api.pluginimpl.GameCenterPlugin;
import com.velbeno.gifshow.retrofit.service.KwaiAdService;
import com.velbeno.gifshow.retrofit.service.KwaiApiService;
import com.velbeno.gifshow.retrofit.service.KwaiHttpsService;
import com.velbeno.gifshow.retrofit.service.PayCourseApiService;

import share.ShareRuntimeHolder;
import share.ShareSessionHolder;

import imageloader.ImageLoader;

import message.MessageGroupShare;
import app.messagegroup.share.MessagePlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cachestats.CacheStats;

import app.util3.PendingRunnableHolder;
import app.util3.TextTriple;
import util.LazyHolder;
import app.util3.VideoPluginHost;
import app.util3.PostPluginHost;
import app.util3.TypefaceCache;

import app.resource.ResourceApi;

import krn.KrnBuildConfig;

import app.lordafen.HomeLaunchInfo;

import settingstore.SettingsHolder;

import app.feed.ui2.FeedHostCallbacks;
import app.feed.ui2.SplashAdHost;
import app.feed.ui2.PhotoActionHandler;
import app.feed.ui2.PhotoAdvertisementHandler;
import app.feed.ui2.PresenterFeedListener;
import app.feed.ui2.ForegroundTask;

import resourceloader.ResourceLoader;

import app.host.FeedDetailHost;
import app.host.RedDotHost;
import app.host.ToolbarHost;
import app.host.RedPacketHost;

import home.HomeHost;
import home.HomeAction;
import home.HomeState;
import home.HomeRouter;
import app.home3.IntentLauncher;
import home.HomeTabs;

import mapper.IocMapper;

import channel.ChannelProvider;

import app.v8.V8Engine;

@Keep
public class IOCMapperImpl
  implements IocMapper
{
  /**
   * This table is read only by mapImpl. It is static and created here, so it exists before any
   * instance. It stays empty until a constructor gets past the PatchProxy check, so an earlier
   * mapImpl call yields null. The field is public and mutable, so entries put or removed elsewhere
   * change what every instance returns.
   */
  public static final Map<Class, Integer> IMPL_MAP = new ConcurrentHashMap();
  /**
   * This table is read only by mapPlugin. The same constructor pass fills it as the other two, and
   * nothing in this class ever clears it. ConcurrentHashMap lets lookups run on other threads
   * while it is being filled, but such a reader sees only the entries put so far.
   */
  public static final Map<Class, Integer> PLUGIN_MAP = new ConcurrentHashMap();
  /**
   * This table is read only by mapSingleton. Like the other two it rejects null keys and null
   * values. The constructor never supplies either, because every put passes a class literal and a
   * boxed constant.
   */
  public static final Map<Class, Integer> SINGLETON_MAP = new ConcurrentHashMap();
  
  /**
   * Every construction repeats the full fill. Putting a key again replaces its value with an equal
   * Integer, so a second instance leaves the listed entries unchanged, or resets any that other
   * code altered in between. The puts run in three blocks: plugin entries first, then impl, then
   * singleton. A reader on another thread during the first construction can miss entries from a
   * later block.
   */
  public IOCMapperImpl()
  {
    // When PatchProxy reports that it handled this constructor, the method returns before any put,
    // so the tables keep whatever they held. On the first construction that means empty tables,
    // and null from every table lookup until some other instance fills them.
    if (PatchProxy.applyVoid(this, IOCMapperImpl.class, "1")) {
      return;
    }
    // The plugin block starts here and ends just before the first IMPL_MAP put. A lookup matches
    // only the exact Class object used as the key. For example, mapPlugin(ResourceApi.class)
    // returns 2106467108 from this entry, but a subclass or an implementation of ResourceApi gets
    // null, because Class equality is identity.
    PLUGIN_MAP.put(ResourceApi.class, Integer.valueOf(2106467108));
    PLUGIN_MAP.put(bubble.KPopContextProvider.class, Integer.valueOf(1512067932));
    PLUGIN_MAP.put(app.feature2.FeaturesListener.class, Integer.valueOf(-1521181038));
    PLUGIN_MAP.put(registry.FeatureRegistry.class, Integer.valueOf(-1648010557));
    PLUGIN_MAP.put(provider.FeatureProvider.class, Integer.valueOf(-1529531231));
    // This class is reachable only through mapPlugin. mapImpl(KsWebViewPlugin.class) reads
    // IMPL_MAP, which receives no such key, so it returns null. The three lookup methods never
    // fall back to another table.
    PLUGIN_MAP.put(KsWebViewPlugin.class, Integer.valueOf(-1717725018));
    PLUGIN_MAP.put(V8Engine.class, Integer.valueOf(1534031554));
    PLUGIN_MAP.put(service.ServiceModule.class, Integer.valueOf(2065375752));
    PLUGIN_MAP.put(image.ImageHelper.class, Integer.valueOf(627515617));
    PLUGIN_MAP.put(ChannelProvider.class, Integer.valueOf(-1291470198));
    PLUGIN_MAP.put(network.NetworkHelper.class, Integer.valueOf(-288137239));
    PLUGIN_MAP.put(cachemodule.CacheModule.class, Integer.valueOf(-1842031987));
    PLUGIN_MAP.put(session.SessionHelper.class, Integer.valueOf(1733870463));
    PLUGIN_MAP.put(HomeLaunchInfo.class, Integer.valueOf(-1506013442));
    PLUGIN_MAP.put(ImageLoader.class, Integer.valueOf(1661716883));
    PLUGIN_MAP.put(tracker.TrackerHelper.class, Integer.valueOf(-399758437));
    PLUGIN_MAP.put(sharing.ShareHelper.class, Integer.valueOf(1241713784));
    PLUGIN_MAP.put(afk.detector.AfkDetectorProvider.class, Integer.valueOf(-1545595156));
    // Values are boxed through Integer.valueOf. Outside the cached range of -128 to 127, two
    // boxings of the same int need not be the same object, so callers should compare results with
    // equals or intValue rather than ==.
    PLUGIN_MAP.put(DefaultPlugin.class, Integer.valueOf(108917962));
    PLUGIN_MAP.put(response.ResponseBuilder.class, Integer.valueOf(-1818031860));
    PLUGIN_MAP.put(response.ResponseHolder.class, Integer.valueOf(-2112484039));
    PLUGIN_MAP.put(context.ContextHelper.class, Integer.valueOf(1722432088));
    PLUGIN_MAP.put(cover.CoverHelper.class, Integer.valueOf(1281216952));
    PLUGIN_MAP.put(HomeHost.class, Integer.valueOf(992021449));
    PLUGIN_MAP.put(HomeAction.class, Integer.valueOf(-1883158055));
    PLUGIN_MAP.put(HomeState.class, Integer.valueOf(1516104108));
    PLUGIN_MAP.put(HomeRouter.class, Integer.valueOf(-986354533));
    PLUGIN_MAP.put(IntentLauncher.class, Integer.valueOf(-627288426));
    PLUGIN_MAP.put(HomeTabs.class, Integer.valueOf(1199342085));
    PLUGIN_MAP.put(share.ShareConfig.class, Integer.valueOf(204939663));
    PLUGIN_MAP.put(share.ShareTracker.class, Integer.valueOf(2049128048));
    PLUGIN_MAP.put(ShareRuntimeHolder.class, Integer.valueOf(-2022758256));
    PLUGIN_MAP.put(ShareSessionHolder.class, Integer.valueOf(867633084));
    // A key written with its full package name, as here, and a key written through an import, as
    // on nearby lines, give the same Class object, so the spelling has no effect on lookups.
    PLUGIN_MAP.put(app.feature.host.FeatureHost.class, Integer.valueOf(-2061018968));
    PLUGIN_MAP.put(actionplugin.ActionPlugin.class, Integer.valueOf(-1263387754));
    PLUGIN_MAP.put(actionplugin.ActionPluginExtension.class, Integer.valueOf(1631839688));
    PLUGIN_MAP.put(ThanosPlugin.class, Integer.valueOf(233636586));
    PLUGIN_MAP.put(token.TokenResolver.class, Integer.valueOf(636320223));
    PLUGIN_MAP.put(app.live.overlay.LiveRoomViewController.class, Integer.valueOf(750113960));
    PLUGIN_MAP.put(app.live.overlay.LiveBottomBarController.class, Integer.valueOf(963382847));
    PLUGIN_MAP.put(app.live.overlay.LiveRoomController.class, Integer.valueOf(-1492894991));
    PLUGIN_MAP.put(app.live.overlay.LiveServiceLocator.class, Integer.valueOf(2041048466));
    PLUGIN_MAP.put(widget.WidgetPlugin.class, Integer.valueOf(604188205));
    PLUGIN_MAP.put(widget.WidgetProvider.class, Integer.valueOf(777197052));
    PLUGIN_MAP.put(widget.WidgetService.class, Integer.valueOf(-1094279325));
    PLUGIN_MAP.put(CacheStats.class, Integer.valueOf(-626371061));
    PLUGIN_MAP.put(notice.NoticePlugin.class, Integer.valueOf(-1094585357));
    PLUGIN_MAP.put(sticker.StickerPlugin.class, Integer.valueOf(-941562155));
    PLUGIN_MAP.put(vote.VotePlugin.class, Integer.valueOf(1044377333));
    PLUGIN_MAP.put(emoji.EmojiPlugin.class, Integer.valueOf(-764940503));
    PLUGIN_MAP.put(intent.IntentPlugin.class, Integer.valueOf(-977155072));
    PLUGIN_MAP.put(intent.IntentFactory.class, Integer.valueOf(810507122));
    PLUGIN_MAP.put(bindphone.BindPhoneLauncher.class, Integer.valueOf(-1712118428));
    PLUGIN_MAP.put(album.AlbumPlugin.class, Integer.valueOf(-1497343380));
    PLUGIN_MAP.put(badge.BadgePlugin.class, Integer.valueOf(1952267771));
    PLUGIN_MAP.put(follow.FollowPlugin.class, Integer.valueOf(216956577));
    PLUGIN_MAP.put(profile.ProfileNavigator.class, Integer.valueOf(-1718536792));
    // Order within a block does not affect lookups, because ConcurrentHashMap keeps no insertion
    // order. Only the table a class is put into and the number given to it matter to callers.
    PLUGIN_MAP.put(inbox.InboxPlugin.class, Integer.valueOf(1843644446));
    PLUGIN_MAP.put(reward.RewardPlugin.class, Integer.valueOf(1814594527));
    PLUGIN_MAP.put(app.photo.detail.PhotoDetailPanel.class, Integer.valueOf(-242212848));
    PLUGIN_MAP.put(app.photo.detail.PhotoDetailHost.class, Integer.valueOf(-447917650));
    PLUGIN_MAP.put(video.VideoPlugin.class, Integer.valueOf(1055489474));
    PLUGIN_MAP.put(popup.PopupPlugin.class, Integer.valueOf(-867089262));
    PLUGIN_MAP.put(popup.PopupProvider.class, Integer.valueOf(-1364813570));
    PLUGIN_MAP.put(popup.PopupService.class, Integer.valueOf(1632950606));
    PLUGIN_MAP.put(popup.PopupController.class, Integer.valueOf(-1041986752));
    PLUGIN_MAP.put(message.MessageService.class, Integer.valueOf(1167961409));
    PLUGIN_MAP.put(MessageGroupShare.class, Integer.valueOf(1577376515));
    PLUGIN_MAP.put(MessagePlugin.class, Integer.valueOf(-1970161698));
    PLUGIN_MAP.put(operation.OperationPlugin.class, Integer.valueOf(891165093));
    PLUGIN_MAP.put(quest.QuestPlugin.class, Integer.valueOf(2030366997));
    PLUGIN_MAP.put(topic.TopicPlugin.class, Integer.valueOf(780361458));
    PLUGIN_MAP.put(upload.UploadPlugin.class, Integer.valueOf(-141700944));
    PLUGIN_MAP.put(upload.UploadProvider.class, Integer.valueOf(-138144527));
    PLUGIN_MAP.put(upload.UploadService.class, Integer.valueOf(381021079));
    PLUGIN_MAP.put(upload.UploadController.class, Integer.valueOf(-1090336066));
    PLUGIN_MAP.put(upload.UploadHelper.class, Integer.valueOf(-854594802));
    PLUGIN_MAP.put(explore.ExplorePlugin.class, Integer.valueOf(665715428));
    PLUGIN_MAP.put(feature.PhotoFeedHost.class, Integer.valueOf(-680793205));
    PLUGIN_MAP.put(feature.NearbyPageActions.class, Integer.valueOf(1412793736));
    PLUGIN_MAP.put(hotspot.HotspotPlugin.class, Integer.valueOf(913541452));
    PLUGIN_MAP.put(hotspot.HotspotProvider.class, Integer.valueOf(-1188553266));
    PLUGIN_MAP.put(novel.NovelPlugin.class, Integer.valueOf(2010095884));
    PLUGIN_MAP.put(app.bridge3.DownloadBridge.class, Integer.valueOf(397953095));
    PLUGIN_MAP.put(app.bridge3.FeedBridge.class, Integer.valueOf(-734569516));
    PLUGIN_MAP.put(plc.entry.PlcEntryPresenter.class, Integer.valueOf(-1575111559));
    PLUGIN_MAP.put(journey.JourneyPlugin.class, Integer.valueOf(332382458));
    PLUGIN_MAP.put(danmaku.DanmakuPlugin.class, Integer.valueOf(-1457522644));
    PLUGIN_MAP.put(wallet.WalletPlugin.class, Integer.valueOf(1484916017));
    PLUGIN_MAP.put(experiment.ExperimentPlugin.class, Integer.valueOf(1612974299));
    PLUGIN_MAP.put(exceptionstatus.ContextTagProvider.class, Integer.valueOf(-1799463812));
    PLUGIN_MAP.put(emotion.EmotionPlugin.class, Integer.valueOf(250058519));
    PLUGIN_MAP.put(crash.CrashPlugin.class, Integer.valueOf(1969345603));
    PLUGIN_MAP.put(pluginmanager.PluginManager.class, Integer.valueOf(281357151));
    PLUGIN_MAP.put(offline.OfflinePlugin.class, Integer.valueOf(1112767383));
    PLUGIN_MAP.put(qos.QosPlugin.class, Integer.valueOf(478517356));
    PLUGIN_MAP.put(install.InstallPlugin.class, Integer.valueOf(-634089372));
    PLUGIN_MAP.put(app.featureapi.PresenterHost.class, Integer.valueOf(-1304126307));
    PLUGIN_MAP.put(app.feature.callback.ActivityViewCallback.class, Integer.valueOf(1949150811));
    PLUGIN_MAP.put(router.RouterPlugin.class, Integer.valueOf(251670563));
    PLUGIN_MAP.put(callbacks.VisibilityListener.class, Integer.valueOf(1307429032));
    // To this class a value is only an opaque int. mapPlugin returns it unchanged, with no range
    // or uniqueness check, so nothing here would reject two keys that carry the same number.
    PLUGIN_MAP.put(newsfeed.NewsFeedPlugin.class, Integer.valueOf(4970853));
    PLUGIN_MAP.put(newsfeed.NewsFeedProvider.class, Integer.valueOf(2147056607));
    PLUGIN_MAP.put(setup.SetupPlugin.class, Integer.valueOf(138369787));
    PLUGIN_MAP.put(moment.MomentPlugin.class, Integer.valueOf(-115370941));
    PLUGIN_MAP.put(lbs.LbsPluginImpl.class, Integer.valueOf(-441451602));
    PLUGIN_MAP.put(lbs.LbsActivityPlugin.class, Integer.valueOf(-616205233));
    PLUGIN_MAP.put(history.HistoryPlugin.class, Integer.valueOf(-791572483));
    PLUGIN_MAP.put(juvenile.JuvenilePlugin.class, Integer.valueOf(1399279644));
    PLUGIN_MAP.put(juvenile.JuvenileProvider.class, Integer.valueOf(-19178834));
    PLUGIN_MAP.put(app.session2.SessionFactory.class, Integer.valueOf(2117655400));
    PLUGIN_MAP.put(feedback.FeedbackPlugin.class, Integer.valueOf(-2117944241));
    PLUGIN_MAP.put(KrnBuildConfig.class, Integer.valueOf(1554351748));
    PLUGIN_MAP.put(hotrank.HotRankPlugin.class, Integer.valueOf(1208697459));
    PLUGIN_MAP.put(app.feed.ui2.AdDownloadController.class, Integer.valueOf(1272155613));
    PLUGIN_MAP.put(app.feed.ui2.PlaybackLifecycle.class, Integer.valueOf(581572481));
    PLUGIN_MAP.put(app.feed.ui2.ModelMapper.class, Integer.valueOf(-2125799450));
    PLUGIN_MAP.put(app.feed.ui2.AppInitCallback.class, Integer.valueOf(1151152332));
    PLUGIN_MAP.put(PhotoActionHandler.class, Integer.valueOf(-1694791652));
    PLUGIN_MAP.put(PhotoAdvertisementHandler.class, Integer.valueOf(1406878439));
    PLUGIN_MAP.put(PresenterFeedListener.class, Integer.valueOf(39613225));
    PLUGIN_MAP.put(ForegroundTask.class, Integer.valueOf(-304540290));
    PLUGIN_MAP.put(app.feed.ui2.AdShareHandler.class, Integer.valueOf(-61392074));
    PLUGIN_MAP.put(FeedHostCallbacks.class, Integer.valueOf(928591977));
    PLUGIN_MAP.put(SplashAdHost.class, Integer.valueOf(-536296199));
    PLUGIN_MAP.put(userreport.UserReportPlugin.class, Integer.valueOf(1341797214));
    PLUGIN_MAP.put(comment.CommentPlugin.class, Integer.valueOf(-1281240646));
    PLUGIN_MAP.put(music.MusicPlugin.class, Integer.valueOf(701911728));
    PLUGIN_MAP.put(music.MusicProvider.class, Integer.valueOf(155440321));
    PLUGIN_MAP.put(gift.GiftPlugin.class, Integer.valueOf(-647739804));
    PLUGIN_MAP.put(collection.CollectionPlugin.class, Integer.valueOf(-859095268));
    PLUGIN_MAP.put(GameCenterPlugin.class, Integer.valueOf(-1986139969));
    PLUGIN_MAP.put(live.feed.bridge.FeedFilterHost.class, Integer.valueOf(-1782425284));
    PLUGIN_MAP.put(user.UserPlugin.class, Integer.valueOf(-496631164));
    PLUGIN_MAP.put(voice.VoicePlugin.class, Integer.valueOf(2070348348));
    PLUGIN_MAP.put(app.feed.model.HomeContext.class, Integer.valueOf(301793148));
    PLUGIN_MAP.put(quickfeed.QuickFeedPlugin.class, Integer.valueOf(1838932456));
    PLUGIN_MAP.put(quickfeed.QuickFeedProvider.class, Integer.valueOf(557930229));
    PLUGIN_MAP.put(app.feed.ui.FeedActionListener.class, Integer.valueOf(-14001236));
    PLUGIN_MAP.put(app.feed.ui.FeedInitProvider.class, Integer.valueOf(-1097226191));
    PLUGIN_MAP.put(unread.UnreadPlugin.class, Integer.valueOf(-430326918));
    PLUGIN_MAP.put(app.host.HomeFeedHost.class, Integer.valueOf(-908290672));
    PLUGIN_MAP.put(FeedDetailHost.class, Integer.valueOf(1334281097));
    PLUGIN_MAP.put(RedDotHost.class, Integer.valueOf(672037921));
    PLUGIN_MAP.put(ToolbarHost.class, Integer.valueOf(949313157));
    PLUGIN_MAP.put(app.host.ContextHost.class, Integer.valueOf(-1199738315));
    PLUGIN_MAP.put(RedPacketHost.class, Integer.valueOf(-2043427941));
    PLUGIN_MAP.put(app.host.ShowHost.class, Integer.valueOf(229887444));
    PLUGIN_MAP.put(slide.SlidePlugin.class, Integer.valueOf(-316532073));
    PLUGIN_MAP.put(component.ControllerCallback.class, Integer.valueOf(2056524129));
    PLUGIN_MAP.put(entrance.EntrancePlugin.class, Integer.valueOf(-2044143849));
    PLUGIN_MAP.put(entrance.EntranceProvider.class, Integer.valueOf(-1079301847));
    PLUGIN_MAP.put(searchentrance.SearchEntranceService.class, Integer.valueOf(-724669335));
    PLUGIN_MAP.put(jump.JumpPlugin.class, Integer.valueOf(1735132973));
    PLUGIN_MAP.put(magic.MagicPlugin.class, Integer.valueOf(-1671712621));
    PLUGIN_MAP.put(friend.FriendPlugin.class, Integer.valueOf(1571212453));
    PLUGIN_MAP.put(camera.CameraPlugin.class, Integer.valueOf(719309381));
    PLUGIN_MAP.put(splash.SplashPlugin.class, Integer.valueOf(1325385961));
    PLUGIN_MAP.put(editor.EditorPlugin.class, Integer.valueOf(298189683));
    PLUGIN_MAP.put(editor.EditorProvider.class, Integer.valueOf(340159012));
    PLUGIN_MAP.put(ResourceLoader.class, Integer.valueOf(-1017416905));
    PLUGIN_MAP.put(card.CardPlugin.class, Integer.valueOf(-210663843));
    PLUGIN_MAP.put(scheme.SchemePlugin.class, Integer.valueOf(-1995910978));
    PLUGIN_MAP.put(webview.cookie.CookieModuleProvider.class, Integer.valueOf(-1987579033));
    PLUGIN_MAP.put(qrcode.QRCodeHistoryProvider.class, Integer.valueOf(-1676625238));
    PLUGIN_MAP.put(keyboard.KeyboardPlugin.class, Integer.valueOf(38958130));
    PLUGIN_MAP.put(launcher.LauncherPlugin.class, Integer.valueOf(373771609));
    // This is the last PLUGIN_MAP put. New entries belong after the PatchProxy check, as all of
    // these are, so a handled constructor skips them along with the rest. An entry placed before
    // the check would leave a table partly filled whenever the patch returns early.
    PLUGIN_MAP.put(growth.GrowthPlugin.class, Integer.valueOf(-1691978415));
    // The IMPL_MAP block starts here, and only mapImpl answers for these keys. For example,
    // mapImpl(tab.TabService.class) returns 420550879, while mapPlugin and mapSingleton return
    // null for that class because neither of their tables receives it.
    IMPL_MAP.put(tab.TabService.class, Integer.valueOf(420550879));
    IMPL_MAP.put(preload.PreloadService.class, Integer.valueOf(1809775199));
    IMPL_MAP.put(app.dependencies.AppDependenciesProvider.class, Integer.valueOf(1018240862));
    IMPL_MAP.put(app.offlinecache.ConfigProvider.class, Integer.valueOf(-586174288));
    IMPL_MAP.put(ksk.loader.KskConfigProvider.class, Integer.valueOf(1521577652));
    IMPL_MAP.put(ability.AbilityService.class, Integer.valueOf(-1083079096));
    IMPL_MAP.put(recording.RecordingService.class, Integer.valueOf(1756533810));
    // music.MusicPicker goes into this table, while music.MusicPlugin and music.MusicProvider go
    // into PLUGIN_MAP. Classes from one package are split across tables, so the table, not the
    // package, decides which method finds them.
    IMPL_MAP.put(music.MusicPicker.class, Integer.valueOf(-1033494876));
    IMPL_MAP.put(duet.DuetService.class, Integer.valueOf(756090183));
    IMPL_MAP.put(keyword.KeywordService.class, Integer.valueOf(-1731427037));
    IMPL_MAP.put(account.AccountService.class, Integer.valueOf(170447801));
    IMPL_MAP.put(account.AccountProvider.class, Integer.valueOf(1239250642));
    IMPL_MAP.put(account.AccountHelper.class, Integer.valueOf(-1358959810));
    IMPL_MAP.put(account.AccountController.class, Integer.valueOf(-963936570));
    IMPL_MAP.put(account.AccountValidator.class, Integer.valueOf(1975746329));
    IMPL_MAP.put(legal.LegalService.class, Integer.valueOf(-439371630));
    IMPL_MAP.put(multiaccount.MultiAccountService.class, Integer.valueOf(-1546603246));
    IMPL_MAP.put(multiaccount.MultiAccountProvider.class, Integer.valueOf(1916947182));
    IMPL_MAP.put(login2.LoginRequestBuilder.class, Integer.valueOf(-184892580));
    // This is the last IMPL_MAP put; the singleton block follows. A class moved between blocks
    // changes which lookup method finds it, and the other methods then return null for it.
    IMPL_MAP.put(qrcode.QRCodeScanBuilder.class, Integer.valueOf(-334442485));
    // The SINGLETON_MAP block runs from here to the end of the constructor, with 238 puts against
    // 168 plugin puts and 20 impl puts. It is filled last, so during the first construction a
    // concurrent mapSingleton call can return null for these keys until the puts reach them.
    SINGLETON_MAP.put(bubble.KPopRetryController.class, Integer.valueOf(-1442571954));
    SINGLETON_MAP.put(app.feed.FeedFilter.class, Integer.valueOf(-570058679));
    SINGLETON_MAP.put(app.feed.FeedCallback.class, Integer.valueOf(411842697));
    SINGLETON_MAP.put(com.kuaishou.android.model.ads.AdsModel.class, Integer.valueOf(-907404018));
    // Keys may be model classes as well as services. The table stores only the Class object and
    // its number; it does not create, hold or check any instance of the class.
    SINGLETON_MAP.put(com.kuaishou.android.model.feed.FeedModel.class, Integer.valueOf(1596123809));
    SINGLETON_MAP.put(dialog.DialogManager.class, Integer.valueOf(1989659132));
    SINGLETON_MAP.put(queue.QueueManager.class, Integer.valueOf(-1504323719));
    SINGLETON_MAP.put(com.kuaishou.gifshow.kswebview.WebViewHelper.class, Integer.valueOf(-1436040059));
    SINGLETON_MAP.put(route.RouteRegistry.class, Integer.valueOf(-601401019));
    SINGLETON_MAP.put(route.RouteInterceptor.class, Integer.valueOf(1384355644));
    SINGLETON_MAP.put(route.RouteResolver.class, Integer.valueOf(-1479227965));
    SINGLETON_MAP.put(route.RouteDispatcher.class, Integer.valueOf(-556673493));
    SINGLETON_MAP.put(route.RouteParser.class, Integer.valueOf(-1848973123));
    SINGLETON_MAP.put(route.RouteCache.class, Integer.valueOf(-703731557));
    SINGLETON_MAP.put(route.RouteLogger.class, Integer.valueOf(1307160439));
    SINGLETON_MAP.put(route.RouteManager.class, Integer.valueOf(-1961311520));
    SINGLETON_MAP.put(carrier.CarrierApi.class, Integer.valueOf(-1201286898));
    SINGLETON_MAP.put(core.FreeTrafficApi.class, Integer.valueOf(880868445));
    SINGLETON_MAP.put(search.SearchApi.class, Integer.valueOf(618677128));
    SINGLETON_MAP.put(app.feature.api.DeviceInfoApi.class, Integer.valueOf(-1316447705));
    SINGLETON_MAP.put(error.ErrorReporter.class, Integer.valueOf(1141146084));
    SINGLETON_MAP.put(error.ErrorHandler.class, Integer.valueOf(1992276293));
    SINGLETON_MAP.put(assets.AssetsManager.class, Integer.valueOf(26579234));
    SINGLETON_MAP.put(app.live.player.LivePlayerReuseManager.class, Integer.valueOf(1506429665));
    SINGLETON_MAP.put(com.kuaishou.live.playeradapter.statistics.LiveStatistics.class, Integer.valueOf(821400777));
    SINGLETON_MAP.put(orientation.OrientationManager.class, Integer.valueOf(-1568263472));
    SINGLETON_MAP.put(timer.TimerManager.class, Integer.valueOf(215114460));
    SINGLETON_MAP.put(timer.TimerScheduler.class, Integer.valueOf(-726552878));
    SINGLETON_MAP.put(app.welvilio.toast.ToastNodeHolder.class, Integer.valueOf(1649984675));
    SINGLETON_MAP.put(rating.RatingManager.class, Integer.valueOf(22980158));
    SINGLETON_MAP.put(battery.BatteryMonitor.class, Integer.valueOf(-1519540672));
    SINGLETON_MAP.put(locale.LocaleManager.class, Integer.valueOf(141591655));
    SINGLETON_MAP.put(app.lordafen.HomeFeedCache.class, Integer.valueOf(-1684107285));
    SINGLETON_MAP.put(lantetec.SkinConfigProvider.class, Integer.valueOf(-1397878105));
    SINGLETON_MAP.put(gesture.GestureManager.class, Integer.valueOf(-1989170423));
    SINGLETON_MAP.put(gesture.GestureDetectorHolder.class, Integer.valueOf(-2031148417));
    SINGLETON_MAP.put(haptic.HapticManager.class, Integer.valueOf(-2142134456));
    SINGLETON_MAP.put(com.kwai.component.menudot.MenuDotFeature.class, Integer.valueOf(885526196));
    SINGLETON_MAP.put(theme.ThemeManager.class, Integer.valueOf(-432039640));
    SINGLETON_MAP.put(floatwindow.FloatWindowManager.class, Integer.valueOf(-515139006));
    SINGLETON_MAP.put(exposure.ExposureManager.class, Integer.valueOf(1718215006));
    SINGLETON_MAP.put(youth.YouthModeManager.class, Integer.valueOf(-487855651));
    SINGLETON_MAP.put(clipboard.ClipboardHelper.class, Integer.valueOf(-1650303098));
    SINGLETON_MAP.put(guide.GuideManager.class, Integer.valueOf(-869999145));
    SINGLETON_MAP.put(imageloader.ImageLoaderManager.class, Integer.valueOf(1284505933));
    SINGLETON_MAP.put(app.atlas.ExtraParams.class, Integer.valueOf(-1297368906));
    SINGLETON_MAP.put(audio.AudioFocusManager.class, Integer.valueOf(2014077721));
    SINGLETON_MAP.put(cdn.CdnManager.class, Integer.valueOf(-640951009));
    SINGLETON_MAP.put(memory.MemoryMonitor.class, Integer.valueOf(1321024401));
    SINGLETON_MAP.put(json.JsonParserHolder.class, Integer.valueOf(-621758545));
    SINGLETON_MAP.put(notification.NotificationHelper.class, Integer.valueOf(-1471653231));
    SINGLETON_MAP.put(bitmap.BitmapPool.class, Integer.valueOf(1135860841));
    SINGLETON_MAP.put(oaid.OaidManager.class, Integer.valueOf(-1256759027));
    SINGLETON_MAP.put(webcache.WebCacheManager.class, Integer.valueOf(-815807067));
    SINGLETON_MAP.put(webcache.WebCacheCleaner.class, Integer.valueOf(-627524388));
    SINGLETON_MAP.put(business.BusinessManager.class, Integer.valueOf(-1510684645));
    SINGLETON_MAP.put(hint.HintManager.class, Integer.valueOf(1872609115));
    SINGLETON_MAP.put(app.home3.HomeFlags.class, Integer.valueOf(1556405081));
    SINGLETON_MAP.put(zip.ZipManager.class, Integer.valueOf(954190416));
    SINGLETON_MAP.put(apk.ApkManager.class, Integer.valueOf(-957802688));
    SINGLETON_MAP.put(link.LinkManager.class, Integer.valueOf(-1908765657));
    SINGLETON_MAP.put(handler.HandlerManager.class, Integer.valueOf(1994122927));
    SINGLETON_MAP.put(handler.HandlerRegistry.class, Integer.valueOf(20099577));
    SINGLETON_MAP.put(handler.HandlerDispatcher.class, Integer.valueOf(964873575));
    SINGLETON_MAP.put(handler.HandlerFactory.class, Integer.valueOf(627110530));
    SINGLETON_MAP.put(handler.HandlerCache.class, Integer.valueOf(1185325829));
    SINGLETON_MAP.put(reactnative.ReactNativeManager.class, Integer.valueOf(-553173080));
    SINGLETON_MAP.put(thumbnail.ThumbnailManager.class, Integer.valueOf(-1051884548));
    SINGLETON_MAP.put(identity.IdentityManager.class, Integer.valueOf(-1164732799));
    SINGLETON_MAP.put(order.OrderManager.class, Integer.valueOf(-159499));
    // A nested class is its own Class object. Querying with BaseEditorFragment.class does not find
    // this entry or the one below it; only BaseEditorFragment.EditorHelper.class and
    // BaseEditorFragment.EditorState.class do.
    SINGLETON_MAP.put(BaseEditorFragment.EditorHelper.class, Integer.valueOf(-762074120));
    SINGLETON_MAP.put(BaseEditorFragment.EditorState.class, Integer.valueOf(-1592401538));
    SINGLETON_MAP.put(SearchEntryActionRecorder.class, Integer.valueOf(2142674188));
    SINGLETON_MAP.put(frame.FrameMonitor.class, Integer.valueOf(-1585478370));
    SINGLETON_MAP.put(refresh.RefreshManager.class, Integer.valueOf(-1702094407));
    SINGLETON_MAP.put(refresh.RefreshScheduler.class, Integer.valueOf(-275376108));
    SINGLETON_MAP.put(refresh.RefreshTracker.class, Integer.valueOf(400974045));
    SINGLETON_MAP.put(historycache.LiveHistoryManager.class, Integer.valueOf(1577865236));
    SINGLETON_MAP.put(historycache.VideoHistoryManager.class, Integer.valueOf(-1691162587));
    SINGLETON_MAP.put(rerank.RerankManager.class, Integer.valueOf(999921421));
    SINGLETON_MAP.put(metrics.MetricsManager.class, Integer.valueOf(1253927577));
    SINGLETON_MAP.put(system.SystemInfoManager.class, Integer.valueOf(205700492));
    SINGLETON_MAP.put(system.SystemPropertyHolder.class, Integer.valueOf(2084823089));
    SINGLETON_MAP.put(download.DownloadManager.class, Integer.valueOf(-1888538300));
    SINGLETON_MAP.put(com.kwai.framework.cache.CacheHelper.class, Integer.valueOf(1596841652));
    SINGLETON_MAP.put(vendor.VendorManager.class, Integer.valueOf(-132976742));
    SINGLETON_MAP.put(worker.WorkerManager.class, Integer.valueOf(1499386680));
    SINGLETON_MAP.put(experiment.ExperimentManager.class, Integer.valueOf(1434197622));
    SINGLETON_MAP.put(app.eventbus.EventBridge.class, Integer.valueOf(1831489501));
    SINGLETON_MAP.put(app.eventbus.BusInstaller.class, Integer.valueOf(-238885097));
    SINGLETON_MAP.put(overlay.OverlayManager.class, Integer.valueOf(-52664254));
    SINGLETON_MAP.put(privacy.PrivacyManager.class, Integer.valueOf(-1164546570));
    SINGLETON_MAP.put(preload.PreloadManager.class, Integer.valueOf(-2118755940));
    SINGLETON_MAP.put(crash.CrashManager.class, Integer.valueOf(2118598348));
    SINGLETON_MAP.put(MapPluginInitModule.class, Integer.valueOf(227649852));
    SINGLETON_MAP.put(RetrofitInitModule.class, Integer.valueOf(-2098776724));
    SINGLETON_MAP.put(httpdns.HttpDnsManager.class, Integer.valueOf(-1942878494));
    SINGLETON_MAP.put(httpdns.HttpDnsResolver.class, Integer.valueOf(135027084));
    SINGLETON_MAP.put(netcheck.NetCheckManager.class, Integer.valueOf(837356028));
    SINGLETON_MAP.put(connection.ConnectionManager.class, Integer.valueOf(-1545223115));
    SINGLETON_MAP.put(com.kwai.framework.network.degrade.DegradeHelper.class, Integer.valueOf(-1538291188));
    SINGLETON_MAP.put(retry.RetryManager.class, Integer.valueOf(-1295466596));
    SINGLETON_MAP.put(interceptor.InterceptorManager.class, Integer.valueOf(1172164786));
    SINGLETON_MAP.put(interceptor.InterceptorRegistry.class, Integer.valueOf(1117871935));
    SINGLETON_MAP.put(com.kwai.framework.network.keyconfig.KeyConfigHelper.class, Integer.valueOf(910572950));
    SINGLETON_MAP.put(netmonitor.NetMonitorManager.class, Integer.valueOf(558714038));
    SINGLETON_MAP.put(netmonitor.NetMonitorReporter.class, Integer.valueOf(645578551));
    SINGLETON_MAP.put(netmonitor.NetMonitorSampler.class, Integer.valueOf(-1131395469));
    SINGLETON_MAP.put(netmonitor.NetMonitorListener.class, Integer.valueOf(1726045339));
    SINGLETON_MAP.put(netmonitor.NetMonitorRecorder.class, Integer.valueOf(1032150453));
    SINGLETON_MAP.put(IPv6AddressMonitor.class, Integer.valueOf(-1554820802));
    SINGLETON_MAP.put(signal.SignalMonitor.class, Integer.valueOf(324294162));
    SINGLETON_MAP.put(NetworkTypeMonitor.class, Integer.valueOf(878734979));
    SINGLETON_MAP.put(com.kwai.framework.network.sntp.SntpHelper.class, Integer.valueOf(991918916));
    SINGLETON_MAP.put(com.kwai.framework.perf.phonelevel.PhoneLevelHelper.class, Integer.valueOf(-404437045));
    SINGLETON_MAP.put(perf.PerfManager.class, Integer.valueOf(-188260734));
    SINGLETON_MAP.put(startup.StartupManager.class, Integer.valueOf(-885597376));
    SINGLETON_MAP.put(cachemanager.CacheManager.class, Integer.valueOf(-1872224523));
    SINGLETON_MAP.put(app.poi.LocationApi.class, Integer.valueOf(683773812));
    SINGLETON_MAP.put(push.PushManager.class, Integer.valueOf(-1480684455));
    SINGLETON_MAP.put(push.PushReceiverHolder.class, Integer.valueOf(-1427269270));
    SINGLETON_MAP.put(deeplink.DeepLinkManager.class, Integer.valueOf(-1853288573));
    SINGLETON_MAP.put(deeplink.DeepLinkRouter.class, Integer.valueOf(1557978432));
    SINGLETON_MAP.put(deeplink.DeepLinkParser.class, Integer.valueOf(1190745050));
    SINGLETON_MAP.put(file.FileManager.class, Integer.valueOf(987507263));
    SINGLETON_MAP.put(schemeintent.SchemeIntentManager.class, Integer.valueOf(1313330233));
    SINGLETON_MAP.put(schemeintent.SchemeIntentResolver.class, Integer.valueOf(1725753642));
    SINGLETON_MAP.put(app.switchconfig2.AppSupportConfigService.class, Integer.valueOf(-1607928075));
    SINGLETON_MAP.put(app.switchconfig2.SwitchConfigService.class, Integer.valueOf(1693837277));
    SINGLETON_MAP.put(debug.DebugManager.class, Integer.valueOf(-799467951));
    SINGLETON_MAP.put(heartbeat.HeartbeatManager.class, Integer.valueOf(-565398134));
    SINGLETON_MAP.put(app.prefetch.PrefetchManager.class, Integer.valueOf(-63867624));
    SINGLETON_MAP.put(quality.QualityManager.class, Integer.valueOf(-698704089));
    SINGLETON_MAP.put(behavior.BehaviorManager.class, Integer.valueOf(-1933552077));
    SINGLETON_MAP.put(behavior.BehaviorTracker.class, Integer.valueOf(-2066621933));
    SINGLETON_MAP.put(behavior.BehaviorRecorder.class, Integer.valueOf(-1190907096));
    SINGLETON_MAP.put(behavior.BehaviorReporter.class, Integer.valueOf(547547142));
    SINGLETON_MAP.put(engine.EngineManager.class, Integer.valueOf(1108139613));
    SINGLETON_MAP.put(update.UpdateManager.class, Integer.valueOf(-1181769043));
    SINGLETON_MAP.put(barrage.BarrageManager.class, Integer.valueOf(790496687));
    SINGLETON_MAP.put(payment.PaymentManager.class, Integer.valueOf(2099502800));
    SINGLETON_MAP.put(oauth.OAuthManager.class, Integer.valueOf(1640532189));
    SINGLETON_MAP.put(lottery.LotteryManager.class, Integer.valueOf(-930908567));
    SINGLETON_MAP.put(tabbar.TabBarManager.class, Integer.valueOf(-912202812));
    SINGLETON_MAP.put(coin.CoinManager.class, Integer.valueOf(979184526));
    SINGLETON_MAP.put(screenshot.ScreenshotManager.class, Integer.valueOf(-1878684066));
    SINGLETON_MAP.put(app.chat.api.ChatApi.class, Integer.valueOf(722478981));
    SINGLETON_MAP.put(draft.DraftManager.class, Integer.valueOf(-312968496));
    SINGLETON_MAP.put(com.kwai.user.base.intimate.IntimateHelper.class, Integer.valueOf(1075392616));
    SINGLETON_MAP.put(suggest.SuggestApi.class, Integer.valueOf(-362955604));
    SINGLETON_MAP.put(tracking.TrackingHelper.class, Integer.valueOf(-1343064608));
    SINGLETON_MAP.put(com.velbeno.gifshow.action.ActionHelper.class, Integer.valueOf(-129117978));
    SINGLETON_MAP.put(launch.LaunchManager.class, Integer.valueOf(258727426));
    SINGLETON_MAP.put(online.OnlineManager.class, Integer.valueOf(-1842212552));
    SINGLETON_MAP.put(relation.RelationManager.class, Integer.valueOf(1066384349));
    // Imported simple names such as NetworkState resolve through the import list at the top. If an
    // import pointed at a different class with the same simple name, the key, and what
    // mapSingleton finds, would change with it.
    SINGLETON_MAP.put(NetworkState.class, Integer.valueOf(1138186886));
    SINGLETON_MAP.put(pendant.PendantManager.class, Integer.valueOf(-437774926));
    SINGLETON_MAP.put(app.profile.ProfileFeedApi.class, Integer.valueOf(-1194651878));
    SINGLETON_MAP.put(visitor.VisitorManager.class, Integer.valueOf(453169592));
    SINGLETON_MAP.put(app.reddot.RedDotApi.class, Integer.valueOf(1231089731));
    SINGLETON_MAP.put(fans.FansManager.class, Integer.valueOf(-1917741477));
    SINGLETON_MAP.put(status.StatusManager.class, Integer.valueOf(1974120465));
    SINGLETON_MAP.put(avatar.VerifiedAvatar.class, Integer.valueOf(-828662326));
    SINGLETON_MAP.put(recommend.RecommendManager.class, Integer.valueOf(1410975450));
    SINGLETON_MAP.put(homeview.HomeViewManager.class, Integer.valueOf(211504698));
    SINGLETON_MAP.put(homeview.HomeViewCache.class, Integer.valueOf(-1491693047));
    SINGLETON_MAP.put(homeview.HomeViewTracker.class, Integer.valueOf(1597107355));
    SINGLETON_MAP.put(popularity.PopularityManager.class, Integer.valueOf(492487364));
    SINGLETON_MAP.put(activator.FreeTrafficService.class, Integer.valueOf(1774085285));
    SINGLETON_MAP.put(viewer.ViewerCache.class, Integer.valueOf(-1592356291));
    SINGLETON_MAP.put(userinfo.UserInfo.class, Integer.valueOf(1720684487));
    SINGLETON_MAP.put(photo.PhotoManager.class, Integer.valueOf(920301850));
    SINGLETON_MAP.put(photo.PhotoCache.class, Integer.valueOf(661942284));
    SINGLETON_MAP.put(photo.PhotoTracker.class, Integer.valueOf(-2042510349));
    SINGLETON_MAP.put(watchlater.WatchLaterManager.class, Integer.valueOf(-970427430));
    SINGLETON_MAP.put(outbox.OutboxManager.class, Integer.valueOf(-970208632));
    SINGLETON_MAP.put(com.velbeno.gifshow.log.LogHelper.class, Integer.valueOf(235926779));
    SINGLETON_MAP.put(com.velbeno.gifshow.log.LogClient.class, Integer.valueOf(1261527171));
    SINGLETON_MAP.put(app.api.ApiService.class, Integer.valueOf(1406088089));
    SINGLETON_MAP.put(interest.InterestManager.class, Integer.valueOf(1779887325));
    SINGLETON_MAP.put(voice.VoiceManager.class, Integer.valueOf(1278985454));
    SINGLETON_MAP.put(effect.EffectManager.class, Integer.valueOf(267047953));
    SINGLETON_MAP.put(gallery.GalleryManager.class, Integer.valueOf(-905856758));
    SINGLETON_MAP.put(gallery.GalleryCache.class, Integer.valueOf(777911189));
    SINGLETON_MAP.put(subtitle.SubtitleManager.class, Integer.valueOf(966572681));
    SINGLETON_MAP.put(subtitle.SubtitleCache.class, Integer.valueOf(-211346462));
    SINGLETON_MAP.put(dynamic.DynamicManager.class, Integer.valueOf(1929569646));
    SINGLETON_MAP.put(font.FontManager.class, Integer.valueOf(362058301));
    SINGLETON_MAP.put(font.FontCache.class, Integer.valueOf(-840798238));
    SINGLETON_MAP.put(template.TemplateManager.class, Integer.valueOf(-258426948));
    SINGLETON_MAP.put(media.MediaManager.class, Integer.valueOf(322095060));
    SINGLETON_MAP.put(guard.GuardManager.class, Integer.valueOf(5639491));
    SINGLETON_MAP.put(sound.SoundFeature.class, Integer.valueOf(-1984185332));
    SINGLETON_MAP.put(reply.ReplyManager.class, Integer.valueOf(2135835952));
    SINGLETON_MAP.put(bgm.BgmManager.class, Integer.valueOf(-1302358859));
    SINGLETON_MAP.put(hashtag.HashtagManager.class, Integer.valueOf(-1601389315));
    SINGLETON_MAP.put(block.BlockManager.class, Integer.valueOf(745660100));
    SINGLETON_MAP.put(favorite.FavoriteManager.class, Integer.valueOf(-1975598500));
    SINGLETON_MAP.put(friend.manage.FriendManager.class, Integer.valueOf(-1578665399));
    SINGLETON_MAP.put(highlight.HighlightManager.class, Integer.valueOf(1431607772));
    SINGLETON_MAP.put(nickname.NicknameManager.class, Integer.valueOf(-83154551));
    SINGLETON_MAP.put(social.SocialManager.class, Integer.valueOf(-477843276));
    SINGLETON_MAP.put(social.SocialCache.class, Integer.valueOf(-632202392));
    SINGLETON_MAP.put(contact.ContactManager.class, Integer.valueOf(77935610));
    SINGLETON_MAP.put(KwaiAdService.class, Integer.valueOf(823272879));
    SINGLETON_MAP.put(KwaiApiService.class, Integer.valueOf(53483070));
    SINGLETON_MAP.put(KwaiHttpsService.class, Integer.valueOf(-171002483));
    SINGLETON_MAP.put(PayCourseApiService.class, Integer.valueOf(122496655));
    SINGLETON_MAP.put(diagnosis.DiagnosisManager.class, Integer.valueOf(-1641220124));
    SINGLETON_MAP.put(app.share4.ShareComponentFactory.class, Integer.valueOf(152957924));
    SINGLETON_MAP.put(weblink.WebLinkManager.class, Integer.valueOf(-551554584));
    SINGLETON_MAP.put(region.RegionManager.class, Integer.valueOf(-586496146));
    SINGLETON_MAP.put(hybrid.HybridManager.class, Integer.valueOf(1794286572));
    SINGLETON_MAP.put(app.splash.SplashController.class, Integer.valueOf(-1608526086));
    SINGLETON_MAP.put(app.follow.StubHolder.class, Integer.valueOf(-1293162815));
    SINGLETON_MAP.put(task.TaskManager.class, Integer.valueOf(-209589128));
    SINGLETON_MAP.put(app.util3.EmptyStub.class, Integer.valueOf(151764773));
    // These entries use imported types from several packages. Each lookup still needs the very
    // Class object that the class loader gave this code, so a same-named class from another loader
    // would not match.
    SINGLETON_MAP.put(LazyHolder.class, Integer.valueOf(-892321700));
    SINGLETON_MAP.put(PendingRunnableHolder.class, Integer.valueOf(-87691847));
    SINGLETON_MAP.put(TextTriple.class, Integer.valueOf(-1071465158));
    SINGLETON_MAP.put(PostPluginHost.class, Integer.valueOf(1662152191));
    SINGLETON_MAP.put(VideoPluginHost.class, Integer.valueOf(-606520724));
    SINGLETON_MAP.put(TypefaceCache.class, Integer.valueOf(-1923965980));
    SINGLETON_MAP.put(menu.MenuManager.class, Integer.valueOf(72089767));
    SINGLETON_MAP.put(appstate.AppStateManager.class, Integer.valueOf(1898971044));
    SINGLETON_MAP.put(resourceloader.ResourceManager.class, Integer.valueOf(-1625817566));
    SINGLETON_MAP.put(cleaner.CleanerManager.class, Integer.valueOf(1409535223));
    SINGLETON_MAP.put(webview.WebViewManager.class, Integer.valueOf(1666390567));
    SINGLETON_MAP.put(urlcheck.KwaiUrlChecker.class, Integer.valueOf(-1275906972));
    SINGLETON_MAP.put(verify.VerifyManager.class, Integer.valueOf(443836362));
    SINGLETON_MAP.put(app.login5.LoginApi.class, Integer.valueOf(1559932927));
    SINGLETON_MAP.put(app.login5.RegisterApi.class, Integer.valueOf(123331342));
    SINGLETON_MAP.put(vip.VipManager.class, Integer.valueOf(-602662273));
    SINGLETON_MAP.put(security.SecurityGuard.class, Integer.valueOf(-490289556));
    SINGLETON_MAP.put(uiconfig.UiConfigManager.class, Integer.valueOf(1439613878));
    SINGLETON_MAP.put(qrcode.ScanActivityLauncher.class, Integer.valueOf(1248254491));
    SINGLETON_MAP.put(app.render.CanvasService.class, Integer.valueOf(1013182224));
    // This is the last put. Once the constructor gets here, every listed key is present in its
    // table. Nothing in this class removes an entry, so later constructions only put the same
    // entries again.
    SINGLETON_MAP.put(SettingsHolder.class, Integer.valueOf(-724931776));
  }
  
  /**
   * Returns the number that IMPL_MAP holds for the given class, or null if it holds none, unless
   * PatchProxy supplies the answer first.
   */
  @Override
  public Integer mapImpl(Class paramClass)
  {
    // PatchProxy is asked first, with the argument, this instance and the id "3". Its result is
    // compared against the PatchProxyResult.class sentinel to tell whether the call was handled.
    Object localObject = PatchProxy.applyOneRefs(paramClass, this, IOCMapperImpl.class, "3");
    // The test compares by reference against the sentinel class object. Any other result,
    // including null, is returned as the answer without reading the table.
    if (localObject != PatchProxyResult.class) {
      // The cast needs the handled result to be an Integer or null. Any other type throws
      // ClassCastException here, inside mapImpl.
      return (Integer)localObject;
    }
    // ConcurrentHashMap.get returns null for a class that was never put. A null paramClass that
    // reaches this line throws NullPointerException, because this map rejects null keys.
    return IMPL_MAP.get(paramClass);
  }
  
  /**
   * Returns the number that PLUGIN_MAP holds for the given class, or null, with the same
   * PatchProxy override as mapImpl.
   */
  @Override
  public Integer mapPlugin(Class paramClass)
  {
    // Each entry point in this class passes its own id string: "1" for the constructor, "3" for
    // mapImpl, "4" here and "2" for mapSingleton. The ids do not follow declaration order.
    Object localObject = PatchProxy.applyOneRefs(paramClass, this, IOCMapperImpl.class, "4");
    // Only the exact sentinel means the call was not handled. Any other object, null included,
    // becomes the result and skips PLUGIN_MAP.
    if (localObject != PatchProxyResult.class) {
      return (Integer)localObject;
    }
    // This reads PLUGIN_MAP only. A class put only in IMPL_MAP or SINGLETON_MAP yields null here;
    // before the first unhandled construction, every class does.
    return PLUGIN_MAP.get(paramClass);
  }
  
  /**
   * Returns the number that SINGLETON_MAP holds for the given class, or null. The answer is a
   * stored int, not an instance of that class.
   */
  @Override
  public Integer mapSingleton(Class paramClass)
  {
    // This method passes the id "2" to PatchProxy, although it is declared after the methods that
    // pass "3" and "4".
    Object localObject = PatchProxy.applyOneRefs(paramClass, this, IOCMapperImpl.class, "2");
    // A handled result is returned as is, so a patched mapSingleton can answer for classes that
    // SINGLETON_MAP does not contain.
    if (localObject != PatchProxyResult.class) {
      return (Integer)localObject;
    }
    // For example, mapSingleton(SettingsHolder.class) returns -724931776 once the constructor has
    // finished, and mapSingleton(ResourceApi.class) returns null because that class is only in
    // PLUGIN_MAP.
    return SINGLETON_MAP.get(paramClass);
  }
}
