package devicestate;

import com.velbeno.retrofit.RetrofitConfig;

/** The Retrofit client settings the app uses unless a caller gives its own. */
public final class DefaultRetrofitParams implements RetrofitConfig.Params {
}
