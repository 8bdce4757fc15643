/*
 * Process-wide map from scene name to SceneConfig, filled by registerScenes, which also draws each
 * scene's sampling decision once. The query methods read that map, and isAnySceneSampled and
 * isSceneSampled need every scene they are asked about to be registered first.
 */
package jank;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

public final class SceneRegistry {
  /**
   * 页面配置信息
   */
  @NotNull
  public static final ConcurrentHashMap<String, SceneConfig> sceneConfigs = new ConcurrentHashMap<>();
  @NotNull
  public static final SceneRegistry instance = new SceneRegistry();

  @JvmStatic
  public static final void registerScenes(@NotNull List<SceneConfig> sceneConfig) {
    Intrinsics.checkNotNullParameter(sceneConfig, "sceneConfig");
    Iterator<SceneConfig> iterator = sceneConfig.iterator();

    while(iterator.hasNext()) {
      SceneConfig config = iterator.next();
      Intrinsics.checkNotNullParameter(config, "sceneConfig");
      // nextDouble is in [0, 1), so a rate of 0.2 samples about one in five registrations, 0 never
      // samples, and 1 or more always does.
      config.sampled = kotlin.random.Random.Default.nextDouble() < config.stackSampleRate;
      // A repeated scene name replaces the earlier config and its draw.
      sceneConfigs.put(config.scene, config);
    }
  }

  @JvmStatic
  public static final boolean isAnySceneSampled(@NotNull List<String> scenes) {
    Intrinsics.checkNotNullParameter(scenes, "scenes");
    Iterator<String> iterator = scenes.iterator();

    while(true) {
      Object found;
      if (iterator.hasNext()) {
        Object element = iterator.next();
        String sceneName = (String)element;
        Object config = sceneConfigs.get(sceneName);
        // An unregistered scene makes this check throw instead of counting as unsampled.
        Intrinsics.checkNotNull(config);
        if (!((SceneConfig)config).isSampled()) {
          continue;
        }

        found = element;
      } else {
        found = null;
      }

      // Returns at the first sampled scene, and an empty list gives false.
      return found != null;
    }
  }

  @JvmStatic
  public static final boolean hasScene(@NotNull String scene) {
    Intrinsics.checkNotNullParameter(scene, "scene");
    return sceneConfigs.containsKey(scene);
  }

  @JvmStatic
  public static final boolean isSceneSampled(@NotNull String scene) {
    Intrinsics.checkNotNullParameter(scene, "scene");
    Object config = sceneConfigs.get(scene);
    Intrinsics.checkNotNull(config);
    return ((SceneConfig)config).isSampled();
  }

}
