/*
 * Singleton that serves each AfkDetector call by delegating to the AfkDetectorProvider that
 * getAfkPlugin obtains from FactoryHolder. Every method first calls PatchProxy with its own key.
 * When the returned object is not the PatchProxyResult.class sentinel, the method returns that
 * object instead of running its body. Synchronous methods check isPluginAvailable before touching
 * the provider and fall back to false, 0 or "no_afk". Observable methods skip that check and
 * flatMap observePluginLoaded through a mapper, so the provider is looked up only when that stream
 * emits.
 */
package afk.detector;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import app.factory.FactoryHolder;
import app.factory.Readiness;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import plugin.DynamicPluginHelper;

public final class AfkDetectorHelper extends DynamicPluginHelper implements AfkDetector {

    /**
     * Shared instance; AfkLevelMapper, AfkStateMapper and AfkStatusMapper all reach the provider
     * through it.
     */
    @NotNull
    public static final AfkDetectorHelper instance = new AfkDetectorHelper();

    @Override
    public boolean isAfkLevel(@NotNull String afkLevel) {
        Object apply = PatchProxy.applyOneRefs((Object) afkLevel, this, AfkDetectorHelper.class, "7");
        if(apply != PatchProxyResult.class) {
            return ((Boolean)apply).booleanValue();
        } else {
            if(!isPluginAvailable()) {
                Log.i("AFKDetectorPluginHelper", "not enable afk or afk plugin not installed, current not afk");
                return false;
            } else {
                return getAfkPlugin().isAfkLevel(afkLevel);
            }
        }
    }

    @Override
    @NotNull
    public Observable<Object> observeAfkLevel() {
        Object apply = PatchProxy.apply(this, AfkDetectorHelper.class, "4");
        // AfkStateMapper ignores the emitted Boolean's value. Each emission makes flatMap
        // subscribe to the provider's observeAfkLevel and merge the results, so two emissions
        // yield two merged level streams.
        return apply != PatchProxyResult.class?(Observable)apply:observePluginLoaded().flatMap(AfkStateMapper.instance);
    }

    @Override
    @NotNull
    public Observable<Object> observeAfkLevelFor(@NotNull String afkLevel) {
        Object apply = PatchProxy.applyOneRefs((Object) afkLevel, this, AfkDetectorHelper.class, "5");
        // A new AfkLevelMapper per call captures afkLevel, so every emission asks the provider for
        // that one level.
        return apply != PatchProxyResult.class?(Observable)apply:observePluginLoaded().flatMap(new AfkLevelMapper(afkLevel));
    }

    @Override
    public long getAfkTime(long afkBeginTime, long afkEndTime) {
        Object apply = PatchProxy.applyLongLong(AfkDetectorHelper.class, "2", this, afkBeginTime, afkEndTime);
        if(apply != PatchProxyResult.class) {
            return ((Number)apply).longValue();
        } else if(!isPluginAvailable()) {
            Log.i("AFKDetectorPluginHelper", "not enable afk or afk plugin not installed, afk time is 0");
            return 0L;
        } else {
            return getAfkPlugin().getAfkTime(afkBeginTime, afkEndTime);
        }
    }

    @Override
    public long getAfkTimeInLevel(long afkBeginTime, long afkEndTime, @NotNull String afkLevel) {
        // Unlike the other methods, this one boxes the two longs only when PatchProxy.isSupport
        // returns true; otherwise it skips the PatchProxy step entirely.
        if(PatchProxy.isSupport(AfkDetectorHelper.class)) {
            Object apply = PatchProxy.applyThreeRefs(Long.valueOf(afkBeginTime), Long.valueOf(afkEndTime), afkLevel, this, AfkDetectorHelper.class, "3");
            if(apply != PatchProxyResult.class) {
                return ((Number)apply).longValue();
            }
        }

        if(!isPluginAvailable()) {
            Log.i("AFKDetectorPluginHelper", "not enable afk or afk plugin not installed, afk time is 0");
            return 0L;
        } else {
            return getAfkPlugin().getAfkTimeInLevel(afkBeginTime, afkEndTime, afkLevel);
        }
    }

    @NotNull
    public AfkDetectorProvider getAfkPlugin() {
        AfkDetectorProvider instance;
        Object apply = PatchProxy.apply(this, AfkDetectorHelper.class, "14");
        if(apply != PatchProxyResult.class) {
            instance = (AfkDetectorProvider)apply;
        } else {
            // plugin looked up by its registered id
            Readiness method = FactoryHolder.get(-1545595156);
            // The cast throws ClassCastException if the registered object does not implement
            // AfkDetectorProvider. No availability check happens here: the synchronous methods
            // call this only after isPluginAvailable, while the mappers call it directly.
            instance = (AfkDetectorProvider)method;
        }
        return instance;
    }

    @Override
    public boolean isAfkVideoPlay() {
        Object apply = PatchProxy.apply(this, AfkDetectorHelper.class, "8");
        if(apply != PatchProxyResult.class) {
            return ((Boolean)apply).booleanValue();
        } else if(!isPluginAvailable()) {
            Log.i("AFKDetectorPluginHelper", "not enable afk or afk plugin not installed, current not afk videoPlay");
            return false;
        } else {
            return getAfkPlugin().isAfkVideoPlay();
        }
    }

    @Override
    @NotNull
    public Observable<Object> observeAfkStatus() {
        Object apply = PatchProxy.apply(this, AfkDetectorHelper.class, "9");
        return apply != PatchProxyResult.class?(Observable)apply:observePluginLoaded().flatMap(AfkStatusMapper.instance);
    }

    @Override
    @NotNull
    public String getAfkLevel() {
        Object result = PatchProxy.apply(this, AfkDetectorHelper.class, "6");
        if(result != PatchProxyResult.class) {
            return (String)result;
        } else if(!isPluginAvailable()) {
            Log.i("AFKDetectorPluginHelper", "not enable afk or afk plugin not installed, current afk level is not afk");
            // This is the fallback level when the plugin is unavailable. isAfkLevel does not
            // compare against it and simply returns false in the same case, even for "no_afk".
            return "no_afk";
        } else {
            return getAfkPlugin().getAfkLevel();
        }
    }

    @Override
    @NotNull
    public String getLogTag() {
        // Matches the tag literal passed to Log.i in the methods above.
        return "AFKDetectorPluginHelper";
    }

    @Override
    @NotNull
    public String getPluginName() {
        return "afk_detect";
    }

    @Override
    @NotNull
    public String getConfigName() {
        return "AFKDRuntimeConfigs";
    }

}
