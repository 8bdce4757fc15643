/*
 * Maps integer ids to Factory objects in three separate tables, one each for singletons,
 * implementations and plugins. Each table is a single switch that builds and returns a new factory
 * for a known id and null for any other. Before doing its own work, every method, including the
 * static string hash helper, hands its argument to PatchProxy.applyOneRefs with its own string
 * key. Any result other than the PatchProxyResult.class sentinel is returned in place of the
 * method's own answer. The class keeps no fields, so calls share no state and may come in any
 * order.
 */
package com.kwai.asuka.ioc;

import androidx.annotation.Keep;

import defaults.DefaultPlugin;

import com.kwai.feature.api.feed.thanos.ThanosPlugin;
import com.kwai.feature.component.entry.SearchEntryActionRecorder;
import com.kwai.framework.abtest.network.ServiceBuilder;
import com.kwai.framework.map.MapPluginInitModule;
import com.kwai.framework.network.RetrofitInitModule;
import com.kwai.framework.network.monitor.IPv6AddressMonitor;
import com.kwai.framework.network.monitor.NetworkTypeMonitor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;
import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.gifshow.autoplay.state.NetworkState;
import com.velbeno.gifshow.easteregg.api.EasterEggApiServiceBuilder;
import com.velbeno.gifshow.init.InitManagerImpl;

import extras.ExtraPlugin;
import extras.AuxPlugin;

import app.messagegroup.share.MessagePluginImpl;
import app.messagegroup.share.MessagePlugin;
import app.messagegroup.share.MessageGroupPluginImpl;

import app.util.ReflectiveFactory;

import bridge.HostBridge;

import app.util3.PendingRunnableHolder;
import app.util3.TextTriple;
import textutil.ValueHolder;
import app.util3.TypefaceCache;

import loader.LoaderHost;
import loader.LoaderPlugin;

import response.ResponseFactory;
import response.ResponseHolder;

import yoda.YodaIntentProvider;

import session.SessionHelper;

import tasks.TaskHost;
import tasks.CallbackHost;
import tasks.RunnerHost;
import tasks.ConfigHost;
import tasks.ListenerHost;

import theme.ThemeHost;

import splash.ActionHost;
import splash.StateHost;
import splash.StoreHost;

import resources.ResourceHost;

import app.feed.ui2.AdShareHandler;
import app.feed.ui2.FeedHostCallbacks;
import app.feed.ui2.SplashAdHost;
import app.feed.ui2.PhotoActionHandler;
import app.feed.ui2.PresenterFeedListener;

import scope.ScopeHost;

import app.host.ToolbarHost;
import app.host.RedPacketHost;

import home.HomeHost;
import home.HomeSwitch;
import home.HomeBridge;
import app.home3.IntentLauncher;
import home.HomeTracker;

import provider.IOCProvider;

@Keep
public class IOCProviderImpl implements IOCProvider {
  /**
   * Empty body, so calling it preloads nothing and has no side effects. A container that calls it
   * before lookups gets the same results from the three create methods as one that never calls it.
   */
  @Override
  public void preloadClass() {
  }
  
  /**
   * Also empty, so no factory or instance is built ahead of time here. A factory comes into being
   * only when createSingleton, createImpl or createPlugin is called with a matching id.
   */
  @Override
  public void preloadInstance() {
  }
  
  /**
   * Computes the same 31-based polynomial as String.hashCode: starting from 0, each char c, taken
   * from index 0 onward, turns h into 31*h + c. For "ab" that is 0*31+97 = 97, then 97*31+98 =
   * 3105. Being static and taking a String, it overloads Object.hashCode() rather than overriding
   * it, so instances still use the inherited identity hash. A null str makes str.length() throw
   * NullPointerException unless the proxy call answers first.
   */
  public static int hashCode(String str) {
      // Holds whatever the proxy hands back. The assignment inside the condition overwrites it
      // before it is read, so this initial null is never the value tested.
      Object __ret = null;
    // Passes str with a null receiver because the method is static, and uses the key "1". The
    // create methods pass this as the receiver with keys "2" to "4". Only the exact
    // PatchProxyResult.class object counts as no answer, compared by reference.
    if ((__ret = PatchProxy.applyOneRefs(str,null,IOCProviderImpl.class,"1")) != PatchProxyResult.class) {
        // A proxy answer is treated as a Number and narrowed with intValue(), so a Long 5 returns
        // 5 and a larger long keeps only its low 32 bits. A null answer passes the != test and
        // then throws NullPointerException at intValue(). A non-Number answer throws
        // ClassCastException.
        return ((Number)__ret).intValue();
    }
    // h starts at 0, which is also the result for an empty string.
    int h = 0;
    int n = str.length();
    // With n equal to 0 the loop would not run anyway, so an empty string returns 0 whether or not
    // this guard is present.
    if (n > 0) {
      for (int i = 0; i < n; i++) {
          // int arithmetic wraps silently on overflow, so longer strings can give negative values,
          // exactly as String.hashCode does, and no exception is thrown. charAt returns UTF-16
          // code units, so a character outside the Basic Multilingual Plane contributes two terms,
          // one per surrogate.
          h = 31*h+str.charAt(i);
      } 
    } 
    // The value depends only on the characters and their order, so the same string gives the same
    // int on every call and in every instance.
    return h;
  }

  
  /**
   * Looks up the singleton table: a known id yields a freshly constructed Factory and an unknown
   * id yields null. Nothing is cached, so two calls with the same id return two distinct factory
   * objects. Whether the object a factory later produces is shared is left to that factory and its
   * caller; this method only chooses which factory to build.
   */
  @Override
  public Factory createSingleton(Integer id) {
      Object __ret = null;
    // Key "4" identifies this method to the proxy, with id passed boxed and this as the receiver.
    // A non-sentinel answer is cast to Factory and returned as is: a null answer looks the same as
    // an unknown id, and a non-Factory answer throws ClassCastException.
    if ((__ret = PatchProxy.applyOneRefs(id,this,IOCProviderImpl.class,"4")) != PatchProxyResult.class) {
        return (Factory)__ret;
    }
    // Switching on an Integer unboxes it, so a null id throws NullPointerException here once the
    // proxy has declined. Java rejects duplicate case labels at compile time, so each id selects
    // at most one branch. The labels run in ascending order, which makes a label easy to find but
    // has no effect on matching.
    switch (id) {
      // The common entry shape is a ReflectiveFactory given only a class literal, with the type
      // argument naming the same class. This method does not construct the target itself. Adding
      // an entry means choosing an int label not yet used in this switch and following this
      // pattern; nothing else in the class needs to change.
      case -2118755940:
        return new ReflectiveFactory<InitManagerImpl>(InitManagerImpl.class);
      case -2098776724:
        return new ReflectiveFactory<RetrofitInitModule>(RetrofitInitModule.class);
      case -2042510349:
        return new ReflectiveFactory<tabs.TabHost>(tabs.TabHost.class);
      case -2031148417:
        return new ReflectiveFactory<headerfooter.FooterHost>(headerfooter.FooterHost.class);
      case -2022051331:
        return new ReflectiveFactory<com.velbeno.gifshow.OnlineSystraceManager>(com.velbeno.gifshow.OnlineSystraceManager.class);
      case -1989170423:
        return new ReflectiveFactory<headerfooter.HeaderHost>(headerfooter.HeaderHost.class);
      case -1984185332:
        return new ReflectiveFactory<sound.SoundPlayer>(sound.SoundPlayer.class);
      // Some entries construct the target type directly instead of wrapping a class literal.
      // Because it is returned where a Factory is required, such a type must itself implement
      // Factory. It is built with its no-argument constructor on every lookup, so a heavy
      // constructor costs that much per call.
      case -1975598500:
        return new items.ItemHost();
      case -1961311520:
        return new ReflectiveFactory<cache.CacheHost>(cache.CacheHost.class);
      case -1942878494:
        return new ReflectiveFactory<limit.LimitHost>(limit.LimitHost.class);
      case -1923965980:
        return new ReflectiveFactory<TypefaceCache>(TypefaceCache.class);
      case -1917741477:
        return new ReflectiveFactory<resource.ResourceHost>(resource.ResourceHost.class);
      case -1908765657:
        return new anim.AnimHost();
      // ServiceBuilder and EasterEggApiServiceBuilder (id -828662326) are imported and built
      // directly. Like the package-qualified direct entries, they are returned as Factory and so
      // act as their own factories rather than being wrapped.
      case -1888538300:
        return new ServiceBuilder();
      case -1878684066:
        return new ReflectiveFactory<channel.ChannelHost>(channel.ChannelHost.class);
      case -1872224523:
        return new ReflectiveFactory<span.SpanHost>(span.SpanHost.class);
      case -1853288573:
        return new ReflectiveFactory<layout.LayoutHost>(layout.LayoutHost.class);
      case -1848973123:
        return new ReflectiveFactory<app.tracking.AppInfoProvider>(app.tracking.AppInfoProvider.class);
      case -1842212552:
        return new ReflectiveFactory<slide.SlideHost>(slide.SlideHost.class);
      case -1702094407:
        return new ReflectiveFactory<progress.ProgressHost>(progress.ProgressHost.class);
      case -1691162587:
        return new ReflectiveFactory<historycache.VideoHistoryManager>(historycache.VideoHistoryManager.class);
      case -1684107285:
        return new ReflectiveFactory<com.kwai.component.homepage_interface.pagelist.prefetch.PrefetchHost>(com.kwai.component.homepage_interface.pagelist.prefetch.PrefetchHost.class);
      case -1650303098:
        return new ReflectiveFactory<views.ViewHost>(views.ViewHost.class);
      // Simple names repeat across packages: ConfigHost exists under config, settings and configs
      // here, and as the imported tasks.ConfigHost in createImpl. Entries are told apart only by
      // their qualified names, so edit an entry by its full name and not its simple one.
      case -1641220124:
        return new config.ConfigHost();
      case -1625817566:
        return new scope.RegistryHost();
      case -1607928075:
        return new app.switchconfig2.AppSupportConfigServiceFactory();
      case -1601389315:
        return new ReflectiveFactory<rules.QRCodeRuleRegistry>(rules.QRCodeRuleRegistry.class);
      case -1592356291:
        return new ReflectiveFactory<com.velbeno.gifshow.calvelio.TrafficHost>(com.velbeno.gifshow.calvelio.TrafficHost.class);
      case -1585478370:
        return new ReflectiveFactory<column.ColumnHost>(column.ColumnHost.class);
      case -1578665399:
        return new ReflectiveFactory<friend.manage.FriendManager>(friend.manage.FriendManager.class);
      case -1568263472:
        return new ReflectiveFactory<panels.PanelHost>(panels.PanelHost.class);
      // IPv6AddressMonitor and NetworkTypeMonitor (id 878734979) are the imported monitor classes.
      // Both are wrapped rather than built, so neither monitor is constructed by this method.
      case -1554820802:
        return new ReflectiveFactory<IPv6AddressMonitor>(IPv6AddressMonitor.class);
      case -1545223115:
        return new reporter.ReporterHost();
      case -1538291188:
        return new ReflectiveFactory<com.kwai.framework.network.degrade.DegradeHost>(com.kwai.framework.network.degrade.DegradeHost.class);
      case -1519540672:
        return new ReflectiveFactory<form.FormHost>(form.FormHost.class);
      case -1510684645:
        return new lists.ListHost();
      case -1504323719:
        return new receiver.ReceiverHost();
      case -1491693047:
        return new rank.RankHost();
      case -1480684455:
        return new ReflectiveFactory<groups.GroupHost>(groups.GroupHost.class);
      case -1479227965:
        return new ReflectiveFactory<app.device.DeviceInfoProvider>(app.device.DeviceInfoProvider.class);
      case -1471653231:
        return new ReflectiveFactory<searchbox.SearchHost>(searchbox.SearchHost.class);
      case -1442571954:
        return new ReflectiveFactory<bubble.KPopRetryManager>(bubble.KPopRetryManager.class);
      case -1436040059:
        return new ReflectiveFactory<catalog.ItemManager>(catalog.ItemManager.class);
      case -1427269270:
        return new ReflectiveFactory<groups.ViewerHost>(groups.ViewerHost.class);
      case -1397878105:
        return new ReflectiveFactory<lantetec.HomepageSkinManager>(lantetec.HomepageSkinManager.class);
      case -1343064608:
        return new ReflectiveFactory<com.velbeno.gifshow.apm.ApmHost>(com.velbeno.gifshow.apm.ApmHost.class);
      case -1316447705:
        return new app.feature.api.ApiServiceFactory();
      case -1302358859:
        return new proxy.ProxyHost();
      case -1297368906:
        return new ReflectiveFactory<app.atlas.ExtraParams>(app.atlas.ExtraParams.class);
      case -1295466596:
        return new ReflectiveFactory<timer.TimerHost>(timer.TimerHost.class);
      case -1293162815:
        return new ReflectiveFactory<app.follow.StubHolder>(app.follow.StubHolder.class);
      case -1275906972:
        return new ReflectiveFactory<channels.ChannelHost>(channels.ChannelHost.class);
      case -1256759027:
        return new window.WindowHost();
      case -1201286898:
        return new ReflectiveFactory<carrier.CarrierApi>(carrier.CarrierApi.class);
      case -1194651878:
        return new app.profile.ProfileFeedFactory();
      case -1181769043:
        return new ReflectiveFactory<searchpage.SearchHost>(searchpage.SearchHost.class);
      case -1164732799:
        return new gesture.GestureHost();
      case -1164546570:
        return new ReflectiveFactory<widget.WidgetHost>(widget.WidgetHost.class);
      case -1131395469:
        return new ReflectiveFactory<keyconfig.KeyConfigHost>(keyconfig.KeyConfigHost.class);
      case -1071465158:
        return new ReflectiveFactory<TextTriple>(TextTriple.class);
      case -1051884548:
        return new ReflectiveFactory<appinfo.TrackingHost>(appinfo.TrackingHost.class);
      case -970427430:
        return new settings.SettingHost();
      case -970208632:
        return new slot.SlotHost();
      case -957802688:
        return new ReflectiveFactory<photo.PhotoHost>(photo.PhotoHost.class);
      case -930908567:
        return new ReflectiveFactory<app.qrcode.QrSoDownloader>(app.qrcode.QrSoDownloader.class);
      case -912202812:
        return new ReflectiveFactory<text.TextHost>(text.TextHost.class);
      // The same AdHost class is also returned for id 411842697 further down. The two ids give
      // separate ReflectiveFactory objects for one class, and changing the target of one entry
      // leaves the other untouched.
      case -907404018:
        return new ReflectiveFactory<com.kuaishou.android.model.ads.AdHost>(com.kuaishou.android.model.ads.AdHost.class);
      case -892321700:
        return new ReflectiveFactory<ValueHolder>(ValueHolder.class);
      case -885597376:
        return new detail.DetailHost();
      case -869999145:
        return new ReflectiveFactory<com.kwai.component.newuseraction.UserActionHost>(com.kwai.component.newuseraction.UserActionHost.class);
      case -840798238:
        return new sheets.SheetHost();
      case -828662326:
        return new EasterEggApiServiceBuilder();
      case -815807067:
        return new headers.FooterHost();
      case -799467951:
        return new ReflectiveFactory<timelines.TimelineHost>(timelines.TimelineHost.class);
      case -762074120:
        return new ReflectiveFactory<app.imagedetail.EmotionImageDetailListener>(app.imagedetail.EmotionImageDetailListener.class);
      case -726552878:
        return new ReflectiveFactory<listeners.ListenerHost>(listeners.ListenerHost.class);
      // The unqualified ResourceHost is the imported resources.ResourceHost. resource.ResourceHost
      // and assets.ResourceHost in other branches are different types that share the simple name.
      case -724931776:
        return new ReflectiveFactory<ResourceHost>(ResourceHost.class);
      case -703731557:
        return new ReflectiveFactory<playerlayout.PlayerHost>(playerlayout.PlayerHost.class);
      case -698704089:
        return new ReflectiveFactory<share.ShareHost>(share.ShareHost.class);
      case -640951009:
        return new ReflectiveFactory<reply.ReplyHost>(reply.ReplyHost.class);
      case -632202392:
        return new ReflectiveFactory<filters.FilterHost>(filters.FilterHost.class);
      case -627524388:
        return new headers.HeaderHost();
      case -621758545:
        return new banners.BannerHost();
      case -602662273:
        return new ReflectiveFactory<tokens.TokenHost>(tokens.TokenHost.class);
      case -601401019:
        return new ReflectiveFactory<widget.ServiceHost>(widget.ServiceHost.class);
      case -586496146:
        return new gestures.GestureHost();
      // This FeedHost class is also the target of id 1596123809. feeds.FeedHost at id 1135860841
      // is a different type with the same simple name.
      case -570058679:
        return new ReflectiveFactory<com.kuaishou.android.model.feed.FeedHost>(com.kuaishou.android.model.feed.FeedHost.class);
      case -565398134:
        return new ReflectiveFactory<reader.ReaderHost>(reader.ReaderHost.class);
      case -553173080:
        return new ReflectiveFactory<indicator.IndicatorHost>(indicator.IndicatorHost.class);
      case -551554584:
        return new pager.PagerHost();
      case -515139006:
        return new ReflectiveFactory<com.kwai.component.misc.collector.CollectorHost>(com.kwai.component.misc.collector.CollectorHost.class);
      case -490289556:
        return new covers.CoverHost();
      case -487855651:
        return new grids.GridHost();
      case -477843276:
        return new ReflectiveFactory<filters.SearchHost>(filters.SearchHost.class);
      case -437774926:
        return new visitor.VisitorHost();
      case -432039640:
        return new adapter.AdapterHost();
      case -404437045:
        return new ReflectiveFactory<com.kwai.framework.perf.phonelevel.PhoneLevelHost>(com.kwai.framework.perf.phonelevel.PhoneLevelHost.class);
      // search.SearchApiFactory is built directly here, and app.search.SearchApiFactory is built
      // directly at id 618677128. They are distinct classes, so neither id can be redirected by
      // editing only the simple name.
      case -362955604:
        return new search.SearchApiFactory();
      case -312968496:
        return new app.chat.api.ChatServiceFactory();
      case -275376108:
        return new ReflectiveFactory<progress.LoaderHost>(progress.LoaderHost.class);
      case -258426948:
        return new downloadservice.DownloadApiServiceFactory();
      case -238885097:
        return new ReflectiveFactory<app.eventbus.EventBusInstaller>(app.eventbus.EventBusInstaller.class);
      case -211346462:
        return new ReflectiveFactory<detaillist.DetailHost>(detaillist.DetailHost.class);
      case -209589128:
        return new ReflectiveFactory<layouts.LayoutHost>(layouts.LayoutHost.class);
      case -188260734:
        return new ReflectiveFactory<guide.GuideHost>(guide.GuideHost.class);
      case -171002483:
        return new settings.LoggerHost();
      case -132976742:
        return new mask.MaskHost();
      case -129117978:
        return new ReflectiveFactory<com.velbeno.gifshow.action.ActionHost>(com.velbeno.gifshow.action.ActionHost.class);
      // PendingRunnableHolder, like TypefaceCache, TextTriple and ValueHolder above, is an
      // imported class wrapped by simple name. Its import must stay in place for this branch to
      // compile.
      case -87691847:
        return new ReflectiveFactory<PendingRunnableHolder>(PendingRunnableHolder.class);
      case -83154551:
        return new ReflectiveFactory<refresh.RefreshHost>(refresh.RefreshHost.class);
      case -63867624:
        return new ReflectiveFactory<app.prefetch.PrefetchManager>(app.prefetch.PrefetchManager.class);
      case -52664254:
        return new popup.PopupHost();
      case -159499:
        return new swipe.SwipeHost();
      case 5639491:
        return new ReflectiveFactory<play.PlayHost>(play.PlayHost.class);
      case 20099577:
        return new ReflectiveFactory<overlay.OverlayHost>(overlay.OverlayHost.class);
      case 22980158:
        return new ReflectiveFactory<info.InfoHost>(info.InfoHost.class);
      case 26579234:
        return new ReflectiveFactory<tracker.TrackerHost>(tracker.TrackerHost.class);
      case 53483070:
        return new settings.ConfigHost();
      case 72089767:
        return new ReflectiveFactory<progressbar.ProgressHost>(progressbar.ProgressHost.class);
      case 77935610:
        return new menus.MenuHost();
      case 122496655:
        return new settings.ActionHost();
      case 123331342:
        return new app.login5.RegisterApiFactory();
      case 135027084:
        return new ReflectiveFactory<limit.ShareHost>(limit.ShareHost.class);
      case 141591655:
        return new ReflectiveFactory<dataload.DataHost>(dataload.DataHost.class);
      case 151764773:
        return new ReflectiveFactory<app.util3.EmptyStub>(app.util3.EmptyStub.class);
      case 152957924:
        return new ReflectiveFactory<app.share4.ShareComponentFactoryImpl>(app.share4.ShareComponentFactoryImpl.class);
      case 205700492:
        return new ReflectiveFactory<playercontrol.PlayerHost>(playercontrol.PlayerHost.class);
      case 211504698:
        return new rank.StatusHost();
      case 215114460:
        return new listeners.ChannelHost();
      case 227649852:
        return new ReflectiveFactory<MapPluginInitModule>(MapPluginInitModule.class);
      case 235926779:
        return new ReflectiveFactory<com.velbeno.gifshow.log.LogHost>(com.velbeno.gifshow.log.LogHost.class);
      case 258727426:
        return new values.ValueHost();
      case 267047953:
        return new pages.PageHost();
      case 324294162:
        return new ReflectiveFactory<section.SectionHost>(section.SectionHost.class);
      case 362058301:
        return new sheets.AvatarHost();
      case 400974045:
        return new ReflectiveFactory<progress.ViewerHost>(progress.ViewerHost.class);
      case 411842697:
        return new ReflectiveFactory<com.kuaishou.android.model.ads.AdHost>(com.kuaishou.android.model.ads.AdHost.class);
      case 443836362:
        return new httpdns.config.HttpDnsLoggerFactory();
      case 453169592:
        return new ReflectiveFactory<filtering.FilterHost>(filtering.FilterHost.class);
      case 492487364:
        return new texts.TextHost();
      case 558714038:
        return new ReflectiveFactory<keyconfig.KeyConfigProvider>(keyconfig.KeyConfigProvider.class);
      case 618677128:
        return new app.search.SearchApiFactory();
      case 627110530:
        return new ReflectiveFactory<overlay.ImageHost>(overlay.ImageHost.class);
      case 645578551:
        return new ReflectiveFactory<keyconfig.KeyConfigStore>(keyconfig.KeyConfigStore.class);
      case 661942284:
        return new ReflectiveFactory<tabs.ItemHost>(tabs.ItemHost.class);
      case 683773812:
        return new app.poi.LocationApiFactory();
      case 722478981:
        return new app.chat.api.ChatApiFactory();
      case 745660100:
        return new ReflectiveFactory<promo.BannerHost>(promo.BannerHost.class);
      case 777911189:
        return new appearance.ThemeHost();
      case 821400777:
        return new ReflectiveFactory<com.kuaishou.live.playeradapter.statistics.StatsHost>(com.kuaishou.live.playeradapter.statistics.StatsHost.class);
      case 823272879:
        return new settings.ModelHost();
      case 837356028:
        return new ReflectiveFactory<com.kwai.framework.network.cronet.CronetHost>(com.kwai.framework.network.cronet.CronetHost.class);
      case 878734979:
        return new ReflectiveFactory<NetworkTypeMonitor>(NetworkTypeMonitor.class);
      case 880868445:
        return new ReflectiveFactory<core.FreeTrafficApi>(core.FreeTrafficApi.class);
      case 885526196:
        return new ReflectiveFactory<com.kwai.component.menudot.MenuDotHost>(com.kwai.component.menudot.MenuDotHost.class);
      case 910572950:
        return new ReflectiveFactory<com.kwai.framework.network.keyconfig.KeyConfigCache>(com.kwai.framework.network.keyconfig.KeyConfigCache.class);
      case 954190416:
        return new mediasource.MediaHost();
      case 966572681:
        return new ReflectiveFactory<detaillist.ListHost>(detaillist.ListHost.class);
      case 979184526:
        return new ReflectiveFactory<forms.FormHost>(forms.FormHost.class);
      case 987507263:
        return new ReflectiveFactory<profiles.ProfileHost>(profiles.ProfileHost.class);
      case 991918916:
        return new ReflectiveFactory<com.kwai.framework.network.sntp.SntpHost>(com.kwai.framework.network.sntp.SntpHost.class);
      case 999921421:
        return new custom.CustomHost();
      case 1013182224:
        return new ReflectiveFactory<images.ImageHost>(images.ImageHost.class);
      case 1032150453:
        return new ReflectiveFactory<com.kwai.framework.network.keyconfig.APIConfigAdapter>(com.kwai.framework.network.keyconfig.APIConfigAdapter.class);
      case 1075392616:
        return new ReflectiveFactory<com.kwai.user.base.intimate.IntimateHost>(com.kwai.user.base.intimate.IntimateHost.class);
      case 1108139613:
        return new commentpanel.CommentHost();
      case 1117871935:
        return new fragment.FragmentHost();
      case 1135860841:
        return new ReflectiveFactory<feeds.FeedHost>(feeds.FeedHost.class);
      case 1138186886:
        return new ReflectiveFactory<NetworkState>(NetworkState.class);
      case 1141146084:
        return new ReflectiveFactory<caching.CacheHost>(caching.CacheHost.class);
      case 1172164786:
        return new fragment.PanelHost();
      case 1190745050:
        return new ReflectiveFactory<layout.ScreenHost>(layout.ScreenHost.class);
      case 1231089731:
        return new app.reddot.RedDotApiFactory();
      case 1248254491:
        return new ReflectiveFactory<qrcode.ScanActivityLauncher>(qrcode.ScanActivityLauncher.class);
      case 1253927577:
        return new ReflectiveFactory<flows.FlowHost>(flows.FlowHost.class);
      case 1261527171:
        return new ReflectiveFactory<com.velbeno.gifshow.log.DefaultLogger>(com.velbeno.gifshow.log.DefaultLogger.class);
      case 1278985454:
        return new comments.ProviderHost();
      case 1307160439:
        return new ReflectiveFactory<codec.CodecHost>(codec.CodecHost.class);
      case 1313330233:
        return new ReflectiveFactory<scheme.ReplyHost>(scheme.ReplyHost.class);
      case 1321024401:
        return new clip.ClipHost();
      case 1384355644:
        return new ReflectiveFactory<playerlayout.LayoutHost>(playerlayout.LayoutHost.class);
      // app.api.ApiServiceFactory differs from app.feature.api.ApiServiceFactory at id
      // -1316447705. Both are constructed directly as factories on every call.
      case 1406088089:
        return new app.api.ApiServiceFactory();
      case 1409535223:
        return new ReflectiveFactory<parser.ParserHost>(parser.ParserHost.class);
      case 1410975450:
        return new ReflectiveFactory<listing.ListHost>(listing.ListHost.class);
      case 1431607772:
        return new modelstore.ModelHost();
      case 1434197622:
        return new threads.ThreadHost();
      case 1439613878:
        return new sheets.ItemHost();
      // worker.TaskHost is built directly here as its own factory, while the imported
      // tasks.TaskHost in createImpl is wrapped in a ReflectiveFactory. The two are different
      // types.
      case 1499386680:
        return new worker.TaskHost();
      case 1506429665:
        return new ReflectiveFactory<app.live.player.LivePlayerReuseManager>(app.live.player.LivePlayerReuseManager.class);
      case 1556405081:
        return new ReflectiveFactory<app.home3.HomeFlags>(app.home3.HomeFlags.class);
      case 1557978432:
        return new ReflectiveFactory<layout.GroupHost>(layout.GroupHost.class);
      case 1559932927:
        return new app.login5.LoginApiFactory();
      case 1577865236:
        return new ReflectiveFactory<historycache.LiveHistoryManager>(historycache.LiveHistoryManager.class);
      case 1596123809:
        return new ReflectiveFactory<com.kuaishou.android.model.feed.FeedHost>(com.kuaishou.android.model.feed.FeedHost.class);
      case 1596841652:
        return new ReflectiveFactory<com.kwai.framework.cache.CacheHost>(com.kwai.framework.cache.CacheHost.class);
      case 1597107355:
        return new rank.ModelHost();
      case 1640532189:
        return new valuestore.ValueHost();
      case 1649984675:
        return new ReflectiveFactory<app.welvilio.toast.ToastNodeHolder>(app.welvilio.toast.ToastNodeHolder.class);
      case 1666390567:
        return new ReflectiveFactory<paging.PageHost>(paging.PageHost.class);
      case 1693837277:
        return new app.switchconfig2.SwitchConfigServiceFactory();
      case 1718215006:
        return new ReflectiveFactory<spans.SpanHost>(spans.SpanHost.class);
      case 1720684487:
        return new ReflectiveFactory<cards.CardHost>(cards.CardHost.class);
      case 1725753642:
        return new ReflectiveFactory<scheme.SchemeIntentResolver>(scheme.SchemeIntentResolver.class);
      case 1726045339:
        return new ReflectiveFactory<keyconfig.KeyConfigLoader>(keyconfig.KeyConfigLoader.class);
      case 1774085285:
        return new ReflectiveFactory<activator.FreeTrafficService>(activator.FreeTrafficService.class);
      case 1779887325:
        return new ReflectiveFactory<color.ColorHost>(color.ColorHost.class);
      case 1794286572:
        return new shadow.ShadowHost();
      case 1831489501:
        return new ReflectiveFactory<app.eventbus.EventBusBridge>(app.eventbus.EventBusBridge.class);
      case 1872609115:
        return new source.SourceHost();
      case 1898971044:
        return new ReflectiveFactory<configs.ConfigHost>(configs.ConfigHost.class);
      case 1929569646:
        return new ReflectiveFactory<widgets.WidgetHost>(widgets.WidgetHost.class);
      case 1974120465:
        return new marker.MarkerHost();
      case 1989659132:
        return new shape.ShapeHost();
      case 1992276293:
        return new ReflectiveFactory<caching.ViewHost>(caching.ViewHost.class);
      case 2014077721:
        return new ReflectiveFactory<stubs.StubHost>(stubs.StubHost.class);
      case 2084823089:
        return new ReflectiveFactory<playercontrol.ControlHost>(playercontrol.ControlHost.class);
      case 2099502800:
        return new events.EventHost();
      case 2118598348:
        return new assets.ResourceHost();
      case 2135835952:
        return new ReflectiveFactory<viewing.ViewHost>(viewing.ViewHost.class);
      case 2142674188:
        return new ReflectiveFactory<SearchEntryActionRecorder>(SearchEntryActionRecorder.class);
      // Any id without a case label lands here and leaves the switch without building anything.
      default:
        break;
    }
    // null signals an id missing from this table, and no exception is raised for it, so callers
    // have to check. A null answer from the proxy looks identical.
    return null;
  }

  
  /**
   * Same contract as createSingleton over a separate, smaller table of 19 ids, each answered by a
   * ReflectiveFactory over a class literal; no branch constructs its target directly. An id listed
   * in another table means nothing here, because each method consults only its own switch.
   */
  @Override
  public Factory createImpl(Integer id) {
      Object __ret = null;
    // Key "3" identifies this method to the proxy. As in the other create methods, a non-sentinel
    // answer is cast to Factory, a null answer comes back as null, and any other type throws
    // ClassCastException.
    if ((__ret = PatchProxy.applyOneRefs(id,this,IOCProviderImpl.class,"3")) != PatchProxyResult.class) {
        return (Factory)__ret;
    }
    // A null id throws NullPointerException on unboxing. The simple names here resolve through the
    // imports: ConfigHost, TaskHost, RunnerHost, CallbackHost and ListenerHost come from tasks,
    // LoaderHost and LoaderPlugin from loader, and HostBridge from bridge. progress.LoaderHost in
    // createSingleton is a different type.
    switch (id) {
      case -1731427037:
        return new ReflectiveFactory<HostBridge>(HostBridge.class);
      case -1546603246:
        return new ReflectiveFactory<LoaderHost>(LoaderHost.class);
      case -1358959810:
        return new ReflectiveFactory<RunnerHost>(RunnerHost.class);
      case -1033494876:
        return new ReflectiveFactory<music.MusicPickerBuilder>(music.MusicPickerBuilder.class);
      case -963936570:
        return new ReflectiveFactory<ConfigHost>(ConfigHost.class);
      case -586174288:
        return new ReflectiveFactory<kop.KopConfigProvider>(kop.KopConfigProvider.class);
      case -439371630:
        return new ReflectiveFactory<routing.TaskRunner>(routing.TaskRunner.class);
      case -334442485:
        return new ReflectiveFactory<qrcode.QRCodeScanBuilderImpl>(qrcode.QRCodeScanBuilderImpl.class);
      case -184892580:
        return new ReflectiveFactory<login2.DefaultLoginRequestBuilder>(login2.DefaultLoginRequestBuilder.class);
      case 170447801:
        return new ReflectiveFactory<TaskHost>(TaskHost.class);
      case 420550879:
        return new ReflectiveFactory<app.krn.perf.KrnLogInitializer>(app.krn.perf.KrnLogInitializer.class);
      case 756090183:
        return new ReflectiveFactory<cachebuilder.CacheBuilder>(cachebuilder.CacheBuilder.class);
      case 1018240862:
        return new ReflectiveFactory<app.kds.KdsConfigProvider>(app.kds.KdsConfigProvider.class);
      case 1239250642:
        return new ReflectiveFactory<CallbackHost>(CallbackHost.class);
      case 1521577652:
        return new ReflectiveFactory<convert.ConvertFactory>(convert.ConvertFactory.class);
      case 1756533810:
        return new ReflectiveFactory<services.ServiceFactory>(services.ServiceFactory.class);
      case 1809775199:
        return new ReflectiveFactory<models.ModelFactory>(models.ModelFactory.class);
      case 1916947182:
        return new ReflectiveFactory<LoaderPlugin>(LoaderPlugin.class);
      case 1975746329:
        return new ReflectiveFactory<ListenerHost>(ListenerHost.class);
      // Unlisted ids skip every branch and fall out of the switch.
      default:
        break;
    }
    // Unknown ids give null, exactly as in createSingleton.
    return null;
  }

  
  /**
   * Plugin table: entries use either a PluginFactory or a ReflectiveFactory over a class literal,
   * and no branch constructs its target directly. The wrapper is fixed per id, so moving an entry
   * from one wrapper type to the other changes the factory type callers receive for that id. Like
   * the other tables, each call returns a new factory and unknown ids give null.
   */
  @Override
  public Factory createPlugin(Integer id) {
      Object __ret = null;
    // Key "2" identifies this method to the proxy. A non-sentinel answer, null included, replaces
    // the table lookup entirely.
    if ((__ret = PatchProxy.applyOneRefs(id,this,IOCProviderImpl.class,"2")) != PatchProxyResult.class) {
        return (Factory)__ret;
    }
    // Same unboxing rule as the other tables: a null id throws NullPointerException here. Labels
    // are unique and in ascending order.
    switch (id) {
      // PluginFactory and ReflectiveFactory entries are interleaved purely by label order, so the
      // wrapper choice cannot be inferred from where an entry sits.
      case -2125799450:
        return new PluginFactory<app.feed.ui2.ModelMapper>(app.feed.ui2.ModelMapper.class);
      case -2117944241:
        return new ReflectiveFactory<channel.StatusHost>(channel.StatusHost.class);
      case -2112484039:
        return new PluginFactory<ResponseHolder>(ResponseHolder.class);
      case -2061018968:
        return new PluginFactory<app.feature.host.FeatureHost>(app.feature.host.FeatureHost.class);
      case -2044143849:
        return new PluginFactory<profile.ProfileHost>(profile.ProfileHost.class);
      case -2043427941:
        return new PluginFactory<RedPacketHost>(RedPacketHost.class);
      case -2022758256:
        return new PluginFactory<ExtraPlugin>(ExtraPlugin.class);
      // The unqualified ThemeHost is the imported theme.ThemeHost. themes.ThemeHost at id
      // 1325385961 and appearance.ThemeHost in createSingleton are other types.
      case -1995910978:
        return new ReflectiveFactory<ThemeHost>(ThemeHost.class);
      case -1987579033:
        return new ReflectiveFactory<webview.cookie.DefaultCookieModuleProvider>(webview.cookie.DefaultCookieModuleProvider.class);
      case -1986139969:
        return new ReflectiveFactory<page.PageHost>(page.PageHost.class);
      case -1970161698:
        return new PluginFactory<implugin.MessagePluginStandIn>(implugin.MessagePluginStandIn.class);
      case -1883158055:
        return new PluginFactory<HomeSwitch>(HomeSwitch.class);
      case -1842031987:
        return new PluginFactory<banner.BannerHost>(banner.BannerHost.class);
      case -1818031860:
        return new PluginFactory<ResponseFactory>(ResponseFactory.class);
      case -1799463812:
        return new ReflectiveFactory<search.SearchHost>(search.SearchHost.class);
      // app.feed.ui.FeedInitProvider is reached from two ids, this one and -1097226191. Each
      // builds its own PluginFactory over the same class, so renaming or moving that class means
      // updating both branches.
      case -1782425284:
        return new PluginFactory<app.feed.ui.FeedInitProvider>(app.feed.ui.FeedInitProvider.class);
      case -1718536792:
        return new PluginFactory<profile.ProfileNavigator>(profile.ProfileNavigator.class);
      case -1717725018:
        return new ReflectiveFactory<com.kuaishou.gifshow.kswebview.WebViewHost>(com.kuaishou.gifshow.kswebview.WebViewHost.class);
      case -1712118428:
        return new ReflectiveFactory<bindphone.BindPhoneLauncher>(bindphone.BindPhoneLauncher.class);
      case -1694791652:
        return new PluginFactory<PhotoActionHandler>(PhotoActionHandler.class);
      case -1691978415:
        return new PluginFactory<converter.ConverterHost>(converter.ConverterHost.class);
      case -1676625238:
        return new ReflectiveFactory<module.loader.ModuleProvider>(module.loader.ModuleProvider.class);
      case -1671712621:
        return new ReflectiveFactory<YodaIntentProvider>(YodaIntentProvider.class);
      case -1648010557:
        return new PluginFactory<flow.FlowHost>(flow.FlowHost.class);
      case -1575111559:
        return new PluginFactory<plc.entry.PlcEntryPresenter>(plc.entry.PlcEntryPresenter.class);
      case -1545595156:
        return new PluginFactory<afk.detector.AfkDetectorProvider>(afk.detector.AfkDetectorProvider.class);
      case -1529531231:
        return new PluginFactory<suggest.SuggestHost>(suggest.SuggestHost.class);
      case -1521181038:
        return new ReflectiveFactory<app.photo2.CurrentPhotoFeatureProvider>(app.photo2.CurrentPhotoFeatureProvider.class);
      case -1506013442:
        return new PluginFactory<app.lordafen.HomeLaunchInfo>(app.lordafen.HomeLaunchInfo.class);
      case -1497343380:
        return new ReflectiveFactory<pool.PoolHost>(pool.PoolHost.class);
      case -1492894991:
        return new PluginFactory<app.live.overlay.LiveRoomController>(app.live.overlay.LiveRoomController.class);
      case -1457522644:
        return new PluginFactory<chat.ChatHost>(chat.ChatHost.class);
      case -1364813570:
        return new ReflectiveFactory<routing.Router>(routing.Router.class);
      case -1304126307:
        return new PluginFactory<app.featureapi.PresenterHost>(app.featureapi.PresenterHost.class);
      case -1291470198:
        return new ReflectiveFactory<timeline.TimelineHost>(timeline.TimelineHost.class);
      case -1281240646:
        return new PluginFactory<route.RouteHost>(route.RouteHost.class);
      case -1263387754:
        return new ReflectiveFactory<thread.ThreadHost>(thread.ThreadHost.class);
      case -1199738315:
        return new PluginFactory<app.host.ContextHost>(app.host.ContextHost.class);
      case -1188553266:
        return new PluginFactory<recommend.SearchHost>(recommend.SearchHost.class);
      case -1097226191:
        return new PluginFactory<app.feed.ui.FeedInitProvider>(app.feed.ui.FeedInitProvider.class);
      case -1094585357:
        return new ReflectiveFactory<captchaservice.SignInCaptchaService>(captchaservice.SignInCaptchaService.class);
      case -1094279325:
        return new PluginFactory<prefs.PrefsHost>(prefs.PrefsHost.class);
      case -1090336066:
        return new PluginFactory<scroll.CacheHost>(scroll.CacheHost.class);
      case -1079301847:
        return new ReflectiveFactory<sound.SoundHost>(sound.SoundHost.class);
      case -1041986752:
        return new PluginFactory<apphost.AppHost>(apphost.AppHost.class);
      case -1017416905:
        return new PluginFactory<ScopeHost>(ScopeHost.class);
      case -986354533:
        return new PluginFactory<HomeBridge>(HomeBridge.class);
      case -977155072:
        return new PluginFactory<intent.IntentHost>(intent.IntentHost.class);
      case -941562155:
        return new ReflectiveFactory<util.UtilHost>(util.UtilHost.class);
      case -908290672:
        return new PluginFactory<app.host.HomeFeedHost>(app.host.HomeFeedHost.class);
      case -867089262:
        return new ReflectiveFactory<splash.SplashHost>(splash.SplashHost.class);
      case -859095268:
        return new PluginFactory<lifecycle.LifecycleHost>(lifecycle.LifecycleHost.class);
      case -854594802:
        // MessagePluginImpl here and MessageGroupPluginImpl at id 381021079 come from the imported
        // share package and are wrapped in ReflectiveFactory, not PluginFactory.
        return new ReflectiveFactory<MessagePluginImpl>(MessagePluginImpl.class);
      case -791572483:
        return new PluginFactory<upload.UploadPlugin>(upload.UploadPlugin.class);
      case -764940503:
        return new PluginFactory<view.ViewHost>(view.ViewHost.class);
      case -734569516:
        return new PluginFactory<app.bridge3.FeedBridge>(app.bridge3.FeedBridge.class);
      case -724669335:
        return new PluginFactory<searchentrance.SearchEntranceService>(searchentrance.SearchEntranceService.class);
      case -680793205:
        return new PluginFactory<feature.PhotoFeedHost>(feature.PhotoFeedHost.class);
      case -647739804:
        return new ReflectiveFactory<comment.CommentHost>(comment.CommentHost.class);
      case -634089372:
        return new ReflectiveFactory<reload.ReloadManager>(reload.ReloadManager.class);
      case -627288426:
        return new PluginFactory<IntentLauncher>(IntentLauncher.class);
      case -626371061:
        return new PluginFactory<searchstate.SearchStateHost>(searchstate.SearchStateHost.class);
      case -616205233:
        return new ReflectiveFactory<com.kwai.llmerchant.login.init.LLLoginPlugin>(com.kwai.llmerchant.login.init.LLLoginPlugin.class);
      case -536296199:
        return new PluginFactory<SplashAdHost>(SplashAdHost.class);
      case -496631164:
        return new PluginFactory<article.ArticleHost>(article.ArticleHost.class);
      case -447917650:
        return new PluginFactory<app.photo.detail.PhotoDetailHost>(app.photo.detail.PhotoDetailHost.class);
      case -441451602:
        return new ReflectiveFactory<home.LLHomeModuleProvider>(home.LLHomeModuleProvider.class);
      case -430326918:
        return new PluginFactory<voice.VoiceHost>(voice.VoiceHost.class);
      case -399758437:
        return new PluginFactory<link.LinkHost>(link.LinkHost.class);
      case -316532073:
        return new PluginFactory<top.TopHost>(top.TopHost.class);
      case -304540290:
        return new PluginFactory<app.feed.ui2.ForegroundTask>(app.feed.ui2.ForegroundTask.class);
      case -288137239:
        return new ReflectiveFactory<navigation.RouteHost>(navigation.RouteHost.class);
      case -242212848:
        return new PluginFactory<app.photo.detail.PhotoDetailPanel>(app.photo.detail.PhotoDetailPanel.class);
      case -210663843:
        return new ReflectiveFactory<frame.FrameHost>(frame.FrameHost.class);
      case -141700944:
        return new PluginFactory<scroll.ScrollHost>(scroll.ScrollHost.class);
      case -138144527:
        return new ReflectiveFactory<messagegroup.ShareHost>(messagegroup.ShareHost.class);
      case -115370941:
        return new ReflectiveFactory<app.baidumap.BaiduMapFactory>(app.baidumap.BaiduMapFactory.class);
      case -61392074:
        return new PluginFactory<AdShareHandler>(AdShareHandler.class);
      case -19178834:
        return new PluginFactory<plugin.FaceActivityProtector>(plugin.FaceActivityProtector.class);
      case -14001236:
        return new PluginFactory<app.feed.ui.FeedActionListener>(app.feed.ui.FeedActionListener.class);
      case 4970853:
        return new ReflectiveFactory<app.krn.bridge2.KrnFragmentPluginImpl>(app.krn.bridge2.KrnFragmentPluginImpl.class);
      case 38958130:
        return new PluginFactory<export.ExportHost>(export.ExportHost.class);
      case 39613225:
        return new PluginFactory<PresenterFeedListener>(PresenterFeedListener.class);
      // DefaultPlugin resolves to the imported defaults.DefaultPlugin. The other imported plugin
      // types, ExtraPlugin and AuxPlugin, come from extras and use PluginFactory as well.
      case 108917962:
        return new PluginFactory<DefaultPlugin>(DefaultPlugin.class);
      case 138369787:
        return new ReflectiveFactory<app.krn.bridge2.KrnBridgeDelegate>(app.krn.bridge2.KrnBridgeDelegate.class);
      case 155440321:
        return new PluginFactory<data.DataHost>(data.DataHost.class);
      case 204939663:
        return new PluginFactory<extras.UiHost>(extras.UiHost.class);
      case 216956577:
        return new PluginFactory<media.MediaHost>(media.MediaHost.class);
      case 229887444:
        return new PluginFactory<app.host.ShowHost>(app.host.ShowHost.class);
      case 233636586:
        return new PluginFactory<ThanosPlugin>(ThanosPlugin.class);
      case 250058519:
        return new ReflectiveFactory<image.ImageHost>(image.ImageHost.class);
      case 251670563:
        return new ReflectiveFactory<splash.EventHost>(splash.EventHost.class);
      case 281357151:
        return new ReflectiveFactory<panel.PanelHost>(panel.PanelHost.class);
      case 298189683:
        return new PluginFactory<audiovideo.AudioHost>(audiovideo.AudioHost.class);
      case 301793148:
        return new PluginFactory<app.feed.model.HomeContext>(app.feed.model.HomeContext.class);
      case 332382458:
        return new ReflectiveFactory<card.CardHost>(card.CardHost.class);
      case 340159012:
        return new PluginFactory<audiovideo.VideoHost>(audiovideo.VideoHost.class);
      case 373771609:
        return new PluginFactory<tab.TabHost>(tab.TabHost.class);
      case 381021079:
        return new ReflectiveFactory<MessageGroupPluginImpl>(MessageGroupPluginImpl.class);
      case 397953095:
        return new PluginFactory<app.bridge3.DownloadBridge>(app.bridge3.DownloadBridge.class);
      case 478517356:
        return new ReflectiveFactory<grid.GridHost>(grid.GridHost.class);
      case 557930229:
        return new ReflectiveFactory<app.feed.ui.RefluxConfig>(app.feed.ui.RefluxConfig.class);
      case 581572481:
        return new PluginFactory<app.feed.ui2.PlaybackLifecycle>(app.feed.ui2.PlaybackLifecycle.class);
      case 604188205:
        return new PluginFactory<prefs.ProxyHost>(prefs.ProxyHost.class);
      case 627515617:
        return new PluginFactory<sheet.SheetHost>(sheet.SheetHost.class);
      case 636320223:
        return new PluginFactory<token.TokenResolver>(token.TokenResolver.class);
      case 665715428:
        return new PluginFactory<badge.BadgeHost>(badge.BadgeHost.class);
      case 672037921:
        return new PluginFactory<app.host.RedDotHost>(app.host.RedDotHost.class);
      case 701911728:
        return new PluginFactory<data.EventHost>(data.EventHost.class);
      case 719309381:
        return new PluginFactory<caption.CaptionHost>(caption.CaptionHost.class);
      case 750113960:
        return new PluginFactory<app.live.overlay.LiveRoomViewController>(app.live.overlay.LiveRoomViewController.class);
      case 777197052:
        return new PluginFactory<prefs.ClickHost>(prefs.ClickHost.class);
      case 780361458:
        return new PluginFactory<filter.FilterHost>(filter.FilterHost.class);
      case 810507122:
        return new ReflectiveFactory<home.LLHomeRouteImpl>(home.LLHomeRouteImpl.class);
      case 867633084:
        return new PluginFactory<AuxPlugin>(AuxPlugin.class);
      case 891165093:
        return new PluginFactory<cover.CoverHost>(cover.CoverHost.class);
      case 913541452:
        return new PluginFactory<recommend.RecommendHost>(recommend.RecommendHost.class);
      case 928591977:
        return new PluginFactory<FeedHostCallbacks>(FeedHostCallbacks.class);
      case 949313157:
        return new PluginFactory<ToolbarHost>(ToolbarHost.class);
      case 963382847:
        return new PluginFactory<app.live.overlay.LiveBottomBarController>(app.live.overlay.LiveBottomBarController.class);
      case 992021449:
        return new PluginFactory<HomeHost>(HomeHost.class);
      case 1044377333:
        return new ReflectiveFactory<qrcode.QRCodePluginImpl>(qrcode.QRCodePluginImpl.class);
      case 1055489474:
        return new PluginFactory<track.TrackHost>(track.TrackHost.class);
      case 1112767383:
        return new PluginFactory<report.ReportHost>(report.ReportHost.class);
      case 1151152332:
        return new PluginFactory<app.feed.ui2.AppInitCallback>(app.feed.ui2.AppInitCallback.class);
      case 1167961409:
        return new PluginFactory<messagegroup.ShareCallback>(messagegroup.ShareCallback.class);
      case 1199342085:
        return new PluginFactory<HomeTracker>(HomeTracker.class);
      case 1208697459:
        return new PluginFactory<browser.BrowserHost>(browser.BrowserHost.class);
      case 1241713784:
        return new PluginFactory<list.ListHost>(list.ListHost.class);
      case 1272155613:
        return new PluginFactory<app.feed.ui2.AdDownloadController>(app.feed.ui2.AdDownloadController.class);
      case 1281216952:
        return new PluginFactory<switches.SwitchHost>(switches.SwitchHost.class);
      case 1307429032:
        return new ReflectiveFactory<app.krn.bridge2.KrnInitializerPluginImpl>(app.krn.bridge2.KrnInitializerPluginImpl.class);
      case 1325385961:
        return new ReflectiveFactory<themes.ThemeHost>(themes.ThemeHost.class);
      case 1334281097:
        return new PluginFactory<app.host.FeedDetailHost>(app.host.FeedDetailHost.class);
      case 1341797214:
        return new PluginFactory<subtitle.SubtitleHost>(subtitle.SubtitleHost.class);
      case 1399279644:
        return new PluginFactory<plugin.ExtensionFunctionRegistrar>(plugin.ExtensionFunctionRegistrar.class);
      case 1406878439:
        return new PluginFactory<app.feed.ui2.PhotoAdvertisementHandler>(app.feed.ui2.PhotoAdvertisementHandler.class);
      case 1412793736:
        return new PluginFactory<feature.NearbyPageActions>(feature.NearbyPageActions.class);
      case 1484916017:
        return new PluginFactory<avatar.AvatarHost>(avatar.AvatarHost.class);
      case 1512067932:
        return new PluginFactory<bubble.KPopContextProvider>(bubble.KPopContextProvider.class);
      case 1516104108:
        return new PluginFactory<home.ScreenHost>(home.ScreenHost.class);
      case 1534031554:
        return new ReflectiveFactory<app.v8.V8EngineImpl>(app.v8.V8EngineImpl.class);
      case 1554351748:
        return new ReflectiveFactory<SessionHelper>(SessionHelper.class);
      case 1571212453:
        return new PluginFactory<beauty.BeautyHost>(beauty.BeautyHost.class);
      case 1577376515:
        return new PluginFactory<implugin.MessageGroupPluginStandIn>(implugin.MessageGroupPluginStandIn.class);
      // The unqualified StoreHost is the imported splash.StoreHost. The package's other classes
      // used here (SplashHost, EventHost, ListenerHost, RouterHost) are written with their
      // qualified names instead.
      case 1612974299:
        return new ReflectiveFactory<StoreHost>(StoreHost.class);
      case 1631839688:
        return new PluginFactory<thumb.ThumbHost>(thumb.ThumbHost.class);
      case 1632950606:
        return new ReflectiveFactory<popup.PopupService>(popup.PopupService.class);
      case 1661716883:
        return new ReflectiveFactory<bar.BarHost>(bar.BarHost.class);
      case 1722432088:
        return new PluginFactory<menu.MenuHost>(menu.MenuHost.class);
      case 1733870463:
        return new PluginFactory<emoji.EmojiHost>(emoji.EmojiHost.class);
      case 1735132973:
        return new PluginFactory<player.PlayerHost>(player.PlayerHost.class);
      case 1814594527:
        return new PluginFactory<common.CommonHost>(common.CommonHost.class);
      case 1838932456:
        return new ReflectiveFactory<messagegroup.MessageActions>(messagegroup.MessageActions.class);
      case 1843644446:
        return new PluginFactory<story.StoryHost>(story.StoryHost.class);
      case 1949150811:
        return new ReflectiveFactory<splash.ListenerHost>(splash.ListenerHost.class);
      case 1952267771:
        return new PluginFactory<pool.SpotHost>(pool.SpotHost.class);
      case 1969345603:
        return new ReflectiveFactory<metric.MetricHost>(metric.MetricHost.class);
      case 2010095884:
        return new PluginFactory<content.ContentHost>(content.ContentHost.class);
      case 2030366997:
        return new ReflectiveFactory<imclient.ImClient>(imclient.ImClient.class);
      case 2041048466:
        return new PluginFactory<app.live.overlay.LiveServiceLocator>(app.live.overlay.LiveServiceLocator.class);
      case 2049128048:
        return new PluginFactory<extras.EngineHost>(extras.EngineHost.class);
      case 2056524129:
        return new ReflectiveFactory<splash.RouterHost>(splash.RouterHost.class);
      case 2065375752:
        return new PluginFactory<album.AlbumHost>(album.AlbumHost.class);
      case 2070348348:
        return new ReflectiveFactory<comments.CommentHost>(comments.CommentHost.class);
      case 2106467108:
        return new ReflectiveFactory<com.gifshow.kuaishou.shell_framework.SyvoRaMerchantConfig>(com.gifshow.kuaishou.shell_framework.SyvoRaMerchantConfig.class);
      case 2117655400:
        return new PluginFactory<app.session2.SessionFactory>(app.session2.SessionFactory.class);
      // The highest label in this table, still below Integer.MAX_VALUE (2147483647). Any int is a
      // valid label, so a new id may go anywhere in the range as long as it is unique within this
      // switch.
      case 2147056607:
        return new ReflectiveFactory<app.krn.bridge2.KrnInternalPluginImpl>(app.krn.bridge2.KrnInternalPluginImpl.class);
      // Ids absent from this table end up here without a factory being created.
      default:
        break;
    }
    // null again marks an unknown id, and the caller has to handle it.
    return null;
  }

  
}
