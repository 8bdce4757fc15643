package rank;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import env.AppEnvironment;

/** The ranking start-up params: stored as JSON per page store key, and cached here once read. */
public final class RankParamsCache {
    public static final RankParamsCache INSTANCE = new RankParamsCache();

    public static final Map<String, RankStartupParams> paramsMap = new ConcurrentHashMap<>();

    public static final SharedPreferences prefs =
            AppEnvironment.getContext().getSharedPreferences("rank_startup_params", Context.MODE_PRIVATE);

    private RankParamsCache() {
    }
}
