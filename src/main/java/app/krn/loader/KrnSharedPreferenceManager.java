/*
 * Holds the process-wide KRN preference store, a set of lazily computed flags, and the Gson-mapped
 * preload config shape. Static initializers run in source order: the singleton, then the
 * application context, then the "krn_app_shared_preferences" store opened in private mode with
 * that context, so the store field must stay below appContext. Each flag is a Kotlin Lazy computed
 * on first access and kept for the life of the process, so a flag keeps its first value until
 * restart. Accessors first offer the call to PatchProxy and return any non-sentinel result as is.
 */
package app.krn.loader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

import com.kwai.kds.krn.api.dva.KrnPreferenceFlag;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.rn.bridge.Constants;

import log.LogHolder;

import org.jetbrains.annotations.Nullable;

import app.util4.PreferencesHelper;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKrnSharedPreferenceManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KrnSharedPreferenceManager.kt\ncom/kwai/kds/krn/api/dva/KrnSharedPreferenceManager\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,273:1\n1#2:274\n*E\n")
public final class KrnSharedPreferenceManager {

	  public static final KrnSharedPreferenceManager instance = new KrnSharedPreferenceManager();
	  public static final Application appContext = AppEnvironment.getApplication();
	  private static final String PREF_NAME = "krn_app_shared_preferences";
	  public static final SharedPreferences preferences = PreferencesHelper.getSharedPreferences(appContext, PREF_NAME, Context.MODE_PRIVATE);

	  /**
	   * Plain data holder filled by Gson from JSON whose keys are the SerializedName values; every
	   * field is a nullable Boolean, so a key missing from the JSON stays null rather than false,
	   * and readers must handle null apart from false.
	   */
	  public static final class KrnPreloadConfig {
		    // 配置项
		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("preload_bundle_before_activity")
		    public Boolean preloadBundleBeforeActivity;

		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("code_cache_preloading")
		    public Boolean codeCachePreloading;

		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("cold_opt_v2")
		    public Boolean coldOptV2;

		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("cold_opt_v3")
		    public Boolean coldOptV3;

		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("async_load_so")
		    public Boolean asyncLoadSo;

		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("plugin_download_priority")
		    public Boolean pluginDownloadPriority;

		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("pre_get_codecache")
		    public Boolean preGetCodeCache;

		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("pre_install_plugin")
		    public Boolean preInstallPlugin;

		    @kotlin.jvm.JvmField
		    @Nullable
		    @com.google.gson.annotations.SerializedName("plugin_opt_v3")
		    public Boolean pluginOptV3;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("module_registry_opt")
			  public Boolean moduleRegistryOpt;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("pre_get_snapshot")
			  public Boolean preGetSnapshot;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("pause_obiwan")
			  public Boolean pauseObiwan;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("pause_tti")
			  public Boolean pauseTti;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("thread_pre_creation")
			  public Boolean threadPreCreation;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("pre_instance")
			  public Boolean preInstance;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("post_front")
			  public Boolean postFront;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("container_sequence")
			  public Boolean containerSequence;

			  @kotlin.jvm.JvmField
			  @Nullable
			  @com.google.gson.annotations.SerializedName("preload_bundle")
			  public Boolean preloadBundle;
		}

	  /**
	   * Each of flagD through flagX wraps a KrnPreferenceFlag built with its own "krn_flag_*" key;
	   * the flag object is created at class load, but the Lazy runs it only on the first getValue
	   * and caches the result. Only flagQ and flagR have accessors in this class.
	   */
	  public static final Lazy flagD = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_d"));

	  public static final Lazy flagE = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_e"));

	  public static final Lazy flagF = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_f"));

	  public static final Lazy flagG = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_g"));

	  public static final Lazy flagH = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_h"));

	  public static final Lazy flagI = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_i"));

	  public static final Lazy flagJ = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_j"));

	  public static final Lazy flagK = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_k"));

	  public static final Lazy flagL = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_l"));

	  public static final Lazy flagM = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_m"));

	  public static final Lazy flagN = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_n"));

	  public static final Lazy flagO = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_o"));

	  public static final Lazy flagP = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_p"));

	  public static final Lazy flagQ = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_q"));

	  public static final Lazy flagR = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_r"));

	  public static final Lazy flagS = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_s"));

	  public static final Lazy flagT = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_t"));

	  public static final Lazy flagU = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_u"));

	  public static final Lazy flagV = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_v"));

	  public static final Lazy flagW = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_w"));

	  public static final Lazy flagX = LazyKt.lazy(new KrnPreferenceFlag("krn_flag_x"));

	  /**
	   * Shared static slot that starts null, so readers must handle the case where no config has
	   * been set.
	   */
	  @Nullable
	  public static KrnPreloadConfig config;

	  /**
	   * Unboxes the cached flagQ value, so the flag must produce a non-null Boolean or this throws
	   * NullPointerException; KrnLibraryPathResolver.isEnabled returns this result.
	   */
	  public final boolean isFlagQEnabled() {
		    Object apply = PatchProxy.apply(this, KrnSharedPreferenceManager.class, "19");
		    if (apply != PatchProxyResult.class) {
			      return (Boolean) apply;
		    }
		    Object value = flagQ.getValue();
		    return ((Boolean) value).booleanValue();
	  }

	  /**
	   * Same pattern with flagR; the first call from any thread triggers the flag's one-time
	   * computation under the Lazy's lock.
	   */
	  public final boolean isFlagREnabled() {
		    Object apply = PatchProxy.apply(this, KrnSharedPreferenceManager.class, "20");
		    if (apply != PatchProxyResult.class) {
			      return (Boolean) apply;
		    }
		    Object value = flagR.getValue();
		    return ((Boolean) value).booleanValue();
	  }

	  /**
	   * Reads key from the store on every call with no caching, so unlike the lazy flags it sees
	   * later writes through this store; defaultValue is returned when the key is absent, and the
	   * PatchProxy hook receives both arguments.
	   */
	  public final boolean getBooleanFlag(final String key, final boolean defaultValue) {
		  Object apply = PatchProxy.applyObjectBoolean(KrnSharedPreferenceManager.class, "1", this, key, defaultValue);
		  if (apply != PatchProxyResult.class) {
			  return (Boolean) apply;
		  }
		  boolean value = preferences.getBoolean(key, defaultValue);
		  // Each read is logged with its key and result, including when the default was used.
		  LogHolder.logger.info(Constants.LOG_TAG, "KrnSharedPreferenceManager getBoolean " + key + " - " + value);
		  return value;
	  }
}
