package app.vip;

import reflect.TypeToken2;

import vipmodel.FmpTracker;

/**
 * Named TypeToken2 subclass with its type argument fixed to FmpTracker.
 */
public final class VipInfoTypeToken extends TypeToken2<FmpTracker> {
}
