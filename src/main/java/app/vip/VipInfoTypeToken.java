/*
 * Gson TypeToken subclass whose captured type is FmpTracker.
 */
package app.vip;

import com.google.gson.reflect.TypeToken;

import vipmodel.FmpTracker;

public final class VipInfoTypeToken extends TypeToken<FmpTracker> {
}
