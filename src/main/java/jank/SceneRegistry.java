package jank;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import so3.l0_2;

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
    l0_2.p(sceneConfig, "sceneConfig");
    Iterator<SceneConfig> iterator = sceneConfig.iterator();

    while(iterator.hasNext()) {
      SceneConfig config = iterator.next();
      l0_2.p(config, "sceneConfig");
      // nextDouble() is in [0, 1). A rate of 1 or more always samples, and a rate of 0 or less
      // never does.
      config.sampled = kotlin.random.Random.Default.nextDouble() < config.stackSampleRate;
      sceneConfigs.put(config.scene, config);
    }
  }

  @JvmStatic
  public static final boolean isAnySceneSampled(@NotNull List<String> scenes) {
    l0_2.p(scenes, "scenes");
    Iterator<String> iterator = scenes.iterator();

    while(true) {
      Object found;
      if (iterator.hasNext()) {
        Object element = iterator.next();
        String sceneName = (String)element;
        // Every name must already be registered. An unknown name yields a null config here.
        Object config = sceneConfigs.get(sceneName);
        l0_2.m(config);
        if (!((SceneConfig)config).isSampled()) {
          continue;
        }

        found = element;
      } else {
        found = null;
      }

      return found != null;
    }
  }

  @JvmStatic
  public static final boolean hasScene(@NotNull String scene) {
    l0_2.p(scene, "scene");
    return sceneConfigs.containsKey(scene);
  }

  @JvmStatic
  public static final boolean isSceneSampled(@NotNull String scene) {
    l0_2.p(scene, "scene");
    Object config = sceneConfigs.get(scene);
    l0_2.m(config);
    return ((SceneConfig)config).isSampled();
  }

}
