/*
 * Builds two shared Gson instances once, in the static initializer, and lets code add adapters and
 * factories to the first one afterwards. Stag type adapter factories are first queued in
 * pendingFactories. They are then registered on kwaiBuilder ahead of its individual adapters, and
 * on stagBuilder alone, so stagGson has those factories and none of the adapters. After kwaiGson
 * is created, its factory list is replaced by a CopyOnWriteArrayList held in stagFactories;
 * registerAdapter and registerFactory then insert into that list instead of into the builder. Most
 * steps are skipped when their PatchProxy call returns true, and each phase runs inside a Trace
 * section.
 */
package app.gson;

import android.os.Trace;

import app.config.ConfigAdapterRegistration;
import app.feed2.FeedStagInitializer;
import app.framework.FrameworkModelStag;
import app.growth.GrowthStagHolder;
import app.live.LiveStagHolder;
import service.ServiceLocator;
import app.misc2.EmptyMarker;
import app.model.MagicStagHolder;
import app.music.ItemContainer;
import app.network.DataResponse;
import app.network.ResponseAdapterRegistration;
import app.pagehelper.PageHelperExclusion;
import app.pagehelper.PageHelperRegistration;
import app.perf.provider.PlaceholderMarker;
import app.phonelevel.PhoneLevelConfig;
import app.postapi.PostApiStagHolder;
import app.prettify.PrettifyStagHolder;
import app.reflect.FieldUtils;
import app.reminder.CacheStats;
import response.ApiResponse;
import app.stag.StagInitializer;
import app.tabbiz.TabBizParams;
import app.tracking.ConfigProvider;
import app.tracking.BelvoZoModelGate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.kuaishou.android.model.feed.FeedDeserializer;
import com.kuaishou.android.model.feed.FeedSerializer;
import com.kuaishou.gifshow.kswebview.KsWebviewHolder;
import com.kwai.component.bifrost.BifrostActivityEntry;
import com.kwai.component.bifrost.BifrostEntryDeserializerRegister;
import com.kwai.component.bifrost.res.BifrostCommonResourceEntry;
import com.kwai.component.kcube.model.model.gson.TabBizParamsDeserializer;
import com.kwai.component.kcube.model.model.gson.TabBizParamsSerializer;
import com.kwai.feature.api.feed.growth.Stag$Factory;
import com.kwai.framework.network.gson.DataResponseDeserializer;
import com.kwai.framework.perf.phonelevel.PhoneLevelConfigAdapter;
import com.kwai.framework.util.gson.GsonLifeCycleEnabler;
import com.kwai.framework.util.gson.GsonLifeCycleTypeAdapterFactoryWrapper;
import com.kwai.sharelib.tools.MapDeserializer;
import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.experiment.ABConfig;
import com.velbeno.experiment.ABConfigJsonAdapter;
import com.velbeno.gifshow.apm.CNYWebviewIntelligentPreinitTypeAdapter;
import com.velbeno.gifshow.model.FeatureModelStagGsonRegistration;
import com.velbeno.gifshow.music.GsonItemContainerDeserializer;
import com.velbeno.gifshow.music.network.DataCheckTypeAdapterFactory;
import com.velbeno.gifshow.reminder.data.model.ReminderMoment;
import com.velbeno.gifshow.reminder.data.model.ReminderMomentSerializer;
import com.velbeno.retrofit.model.ResponseDeserializer;
import com.velbeno.retrofit.model.ResponseSerializer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapterFactory;

import network.keyconfig.KeyConfigCoreStag;
import network.keyconfig.KeyConfigNetworkStag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通过 GsonRegistry 统一 Gson 注册
 */
public final class GsonRegistry {

  // Gson 建造
  public static final GsonBuilder kwaiBuilder = new GsonBuilder();
  /**
   * Receives only the queued stag factories and the special floating point setting; kwaiBuilder
   * gets everything else.
   */
  public static final GsonBuilder stagBuilder = new GsonBuilder();

  /**
   * Null until the static block assigns it a mutable copy of kwaiGson's factory list;
   * registerAdapter and registerFactory touch it only once kwaiGson is non-null.
   */
  public static List<TypeAdapterFactory> stagFactories = null;
  /**
   * Declared above the static block because static initializers run in text order; addStagFactory
   * appends here during that block, and applyStagFactories reads it for both builders.
   */
  public static List<TypeAdapterFactory> pendingFactories = new ArrayList<>();

  /**
   * A blank final assigned partway through the static block; methods called earlier in that block
   * see null and so register on kwaiBuilder.
   */
  public static final Gson kwaiGson;
  /**
   * Built from stagBuilder after kwaiGson, sharing the same queued factory instances.
   */
  public static final Gson stagGson;

  static {
    // This phase only queues factories; nothing reaches a builder until applyStagFactories runs
    // below.
    Trace.beginSection("addStagRegister()");
    // If PatchProxy handles this key, no stag factory is queued, and both builders then get an
    // empty pendingFactories.
    if (!PatchProxy.applyVoid(null, GsonRegistry.class, "2")) {
      FeedStagInitializer.initFeedStag();
      StagInitializer.init();
      if (!PatchProxy.applyVoid(null, GrowthStagHolder.class, "1")) {
        addStagFactory(new Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, LiveStagHolder.class, "1")) {
        addStagFactory(new com.kwai.feature.api.live.Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, PostApiStagHolder.class, "1")) {
        addStagFactory(new com.kuaishou.android.postapi.Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, PrettifyStagHolder.class, "1")) {
        addStagFactory(new com.kuaishou.android.prettify.core.Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, FrameworkModelStag.class, "1")) {
        addStagFactory(new com.kwai.framework.model.Stag$Factory());
      }
      // Both key config factories are queued only when the ConfigProvider from ServiceLocator
      // reports "keyconfig" as loaded; the PatchProxy check runs first, so isLoaded is not called
      // when that check returns true.
      if (!PatchProxy.applyVoid(null, KeyConfigCoreStag.class, "1")
          && ((ConfigProvider) ServiceLocator.get(-1343064608)).isLoaded("keyconfig")) {
        addStagFactory(new com.kwai.framework.core.Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, KeyConfigNetworkStag.class, "1")
          && ((ConfigProvider) ServiceLocator.get(-1343064608)).isLoaded("keyconfig")) {
        addStagFactory(new com.kwai.framework.network.Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, BelvoZoModelGate.class, "1")) {
        // A PatchProxy value other than PatchProxyResult.class decides as a Boolean; otherwise the
        // "cpu_perf_live_gif_stag" switch, defaulting to false, decides.
        Object patchResult = PatchProxy.apply(null, BelvoZoModelGate.class, "2");
        if (patchResult != PatchProxyResult.class ? ((Boolean) patchResult).booleanValue()
            : SwitchConfigManager.getInstance().getBooleanValue("cpu_perf_live_gif_stag", false)) {
          addStagFactory(new com.kwai.components.livecommonmodel.Stag$Factory());
        }
      }
      if (!PatchProxy.applyVoid(null, PlaceholderMarker.class, "1")) {
        addStagFactory(new com.velbeno.gifshow.media.Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, FeatureModelStagGsonRegistration.class, "1")) {
        addStagFactory(new com.kwai.components.featuremodel.Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, MagicStagHolder.class, "1")) {
        addStagFactory(new com.velbeno.gifshow.magic.core.Stag$Factory());
      }
      if (!PatchProxy.applyVoid(null, EmptyMarker.class, "1")) {
        addStagFactory(new com.kuaishou.android.shared.Stag$Factory());
      }
    }
    Trace.endSection();

    Trace.beginSection("KWAI_GSON#register()");
    // Puts the queued stag factories onto kwaiBuilder before any adapter registered below.
    applyStagFactories(kwaiBuilder);
    // kwaiGson is still null inside this block, so every registerAdapter and registerFactory call
    // here goes to kwaiBuilder rather than to the factory list.
    if (!PatchProxy.applyVoid(null, GsonRegistry.class, "1")) {
      FeedDeserializer.register();
      FeedSerializer.register();
      if (!PatchProxy.applyVoid(null, BifrostEntryDeserializerRegister.class, "1")) {
        registerAdapter(BifrostActivityEntry.class,
            new BifrostEntryDeserializerRegister.BifrostActivityEntryDeserializer());
        registerAdapter(BifrostCommonResourceEntry.class,
            new BifrostEntryDeserializerRegister.BifrostCommonResourceEntryDeserializer());
      }
      if (!PatchProxy.applyVoid(null, TabBizParamsDeserializer.class, "1")) {
        registerAdapter(TabBizParams.class,
            new TabBizParamsDeserializer());
      }
      if (!PatchProxy.applyVoid(null, TabBizParamsSerializer.class, "1")) {
        registerAdapter(TabBizParams.class,
            new TabBizParamsSerializer());
      }
      if (!PatchProxy.applyVoid(null, ConfigAdapterRegistration.class, "1")) {
        registerAdapter(ABConfig.class,
            new ABConfigJsonAdapter());
        registerAdapter(PhoneLevelConfig.class,
            new PhoneLevelConfigAdapter());
      }
      if (!PatchProxy.applyVoid(null, PageHelperRegistration.class, "1")) {
        PageHelperExclusion exclusion = new PageHelperExclusion();
        // The same PageHelperExclusion instance is applied to both serialization and
        // deserialization, unless PatchProxy handles key "6".
        if (!PatchProxy.applyVoidOneRefs(exclusion, null, GsonRegistry.class, "6")) {
          kwaiBuilder.addSerializationExclusionStrategy(exclusion);
          kwaiBuilder.addDeserializationExclusionStrategy(exclusion);
        }
      }
      if (!PatchProxy.applyVoid(null, ResponseAdapterRegistration.class, "1")) {
        registerAdapter(ApiResponse.class,
            new ResponseDeserializer());
        registerAdapter(ApiResponse.class,
            new ResponseSerializer());
        registerAdapter(DataResponse.class,
            new DataResponseDeserializer());
      }
      if (!PatchProxy.applyVoid(null, GsonLifeCycleTypeAdapterFactoryWrapper.class, "1")) {
        registerFactory(null, new GsonLifeCycleTypeAdapterFactoryWrapper());
      }
      if (!PatchProxy.applyVoid(null, MapDeserializer.class, "1")) {
        // MapTypeToken captures Map<String, Object> as a generic Type, so MapDeserializer is
        // registered for that parameterized map type.
        registerAdapter(new MapTypeToken().getType(), new MapDeserializer());
      }
      if (!PatchProxy.applyVoid(null, VideoContext.VideoContextTypeAdapter.class, "1")) {
        registerAdapter(VideoContext.class, new VideoContext.VideoContextTypeAdapter());
      }
      if (!PatchProxy.applyVoid(null, CNYWebviewIntelligentPreinitTypeAdapter.class, "1")) {
        registerAdapter(KsWebviewHolder.WebviewPreinitConfig.class,
            new CNYWebviewIntelligentPreinitTypeAdapter());
      }
      if (!PatchProxy.applyVoid(null, FeatureModelStagGsonRegistration.class, "2")) {
        GsonLifeCycleEnabler.getInstance().addCallback(FeatureModelStagGsonRegistration.LifeCycleCallback.INSTANCE);
        registerFactory(null, new FeatureModelStagGsonRegistration.FeatureModelStagFactory(null));
      }
      if (!PatchProxy.applyVoid(null, GsonItemContainerDeserializer.class, "1")) {
        registerAdapter(ItemContainer.class, new GsonItemContainerDeserializer());
      }
      DataCheckTypeAdapterFactory dataCheckFactory = DataCheckTypeAdapterFactory.INSTANCE;
      if (!PatchProxy.applyVoid(null, DataCheckTypeAdapterFactory.class, "1")) {
        registerFactory(null, DataCheckTypeAdapterFactory.INSTANCE);
      }
      if (!PatchProxy.applyVoid(null, CacheStats.class, "1")) {
        registerAdapter(ReminderMoment.class, new ReminderMomentSerializer());
      }
    }
    Trace.endSection();

    Trace.beginSection("KWAI_GSON#create()");
    // Added after every registerAdapter above has passed its type to GsonLifeCycleEnabler.addType.
    kwaiBuilder.registerTypeAdapterFactory(GsonLifeCycleEnabler.getInstance());
    // Lets kwaiGson write NaN and infinite values instead of throwing on them.
    kwaiBuilder.serializeSpecialFloatingPointValues();
    kwaiGson = kwaiBuilder.create();
    // The list is read from kwaiGson's "factories" member through FieldUtils and written back as a
    // CopyOnWriteArrayList, so later insertions proceed while lookups iterate an unchanged
    // snapshot.
    List<TypeAdapterFactory> factories = (List<TypeAdapterFactory>) FieldUtils.getField(kwaiGson, "factories");
    FieldUtils.setField(kwaiGson, "factories", stagFactories = new CopyOnWriteArrayList<>(factories));
    Trace.endSection();

    Trace.beginSection("STAG_GSON#register()");
    // stagBuilder gets the same queued factory instances but none of the adapters, exclusions or
    // the lifecycle factory.
    applyStagFactories(stagBuilder);
    stagBuilder.serializeSpecialFloatingPointValues();
    stagGson = stagBuilder.create();
    Trace.endSection();
  }

  /**
   * Registers each queued stag factory on the given builder in queue order; factories queued after
   * a builder has been applied are not added to it.
   */
  public static void applyStagFactories(GsonBuilder builder) {
    if (PatchProxy.applyVoidOneRefs(builder, null, GsonRegistry.class, "7")) {
      return;
    }
    for (TypeAdapterFactory factory: pendingFactories) {
      builder.registerTypeAdapterFactory(factory);
    }
  }

  /**
   * Only queues the factory; it reaches a builder only when applyStagFactories runs, which the
   * static block does once for kwaiBuilder and once for stagBuilder.
   */
  public static void addStagFactory(TypeAdapterFactory factory) {
    if (PatchProxy.applyVoidOneRefs(factory, null, GsonRegistry.class, "5")) {
      return;
    }
    pendingFactories.add(factory);
  }

  /**
   * Before kwaiGson exists, the pair goes to kwaiBuilder.registerTypeAdapter, which accepts only
   * serializers, deserializers, instance creators and TypeAdapters and throws
   * IllegalArgumentException otherwise; afterwards it is wrapped into a factory and inserted into
   * stagFactories.
   */
  public static void registerAdapter(Type type, Object object) {
    if (PatchProxy.applyVoidTwoRefs(type, object, null, GsonRegistry.class, "3")) {
      return;
    }
    if (kwaiGson != null) {
      // Gson 创建后直接插入其工厂列表
      GsonBuilder builder = kwaiBuilder;
      if (!PatchProxy.applyVoidThreeRefs(builder, type, object, null, GsonRegistry.class, "8")) {
        if (object instanceof com.google.gson.InstanceCreator) {
          builder.registerTypeAdapter(type, object);
        }
        // An object that is both a JsonSerializer and a JsonDeserializer still yields one
        // TreeTypeAdapter factory covering both roles.
        if (object instanceof JsonSerializer || object instanceof com.google.gson.JsonDeserializer) {
          com.google.gson.reflect.TypeToken<?> typeToken = com.google.gson.reflect.TypeToken.get(type);
          // Index 6 puts the new factory ahead of every entry from position 6 onward, while
          // entries 0 to 5 still come first. Gson uses the first factory that returns an adapter,
          // so registering A and then B here gives the order B, A, and B wins for a type both
          // handle. The list must hold at least six entries, or add throws
          // IndexOutOfBoundsException.
          stagFactories.add(6, TreeTypeAdapter.newFactoryWithMatchRawType(typeToken, object));
        }
        if (object instanceof TypeAdapter) {
          stagFactories.add(6, TypeAdapters.newFactory(com.google.gson.reflect.TypeToken.get(type), (TypeAdapter) object));
        }
      }
    } else {
      kwaiBuilder.registerTypeAdapter(type, object);
    }
    // Runs on both paths, so GsonLifeCycleEnabler learns each registered type whether it went to
    // the builder or to the live list; it is skipped only when PatchProxy returns early.
    GsonLifeCycleEnabler.getInstance().addType(type);
  }

  /**
   * Follows the same two-phase rule as registerAdapter: the builder before kwaiGson exists, index
   * 6 of stagFactories afterwards. Unlike registerAdapter, it does not call addType.
   */
  public static void registerFactory(List<com.google.gson.reflect.TypeToken<?>> skipPast, TypeAdapterFactory factory) {
    if (PatchProxy.applyVoidTwoRefs(null, factory, null, GsonRegistry.class, "4")) {
      return;
    }
    if (kwaiGson != null) {
      stagFactories.add(6, factory);
    } else {
      kwaiBuilder.registerTypeAdapterFactory(factory);
    }
  }
}
