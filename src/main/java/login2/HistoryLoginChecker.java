/*
 * Decides whether the history one-tap login may be offered, based on login restrictions, cached
 * device data and a remote switch.
 */
package login2;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import device.DeviceInfo;

import loader.LoginConfig;

public final class HistoryLoginChecker {

  public static boolean canUseHistoryLogin(int currentAvatarType) {
    Object applyOneRefs = PatchProxy.applyInt(HistoryLoginChecker.class, "1", null, currentAvatarType);
    if (applyOneRefs != PatchProxyResult.class) {
      return ((Boolean) applyOneRefs).booleanValue();
    }
    boolean result = false;
    // Every part must hold. A restricted config blocks only avatar type -1, and the token must be
    // non-empty and unexpired, so an expiry 1000 ms in the past gives false. The switch is read
    // with true as its default.
    if ((!LoginConfig.isRestricted() || currentAvatarType != -1) && DeviceInfo.isAvailable() && !TextUtils.isEmpty(DeviceInfo.getToken()) && DeviceInfo.getExpireTime() > System.currentTimeMillis() && SwitchConfigManager.getInstance().getBooleanValue("enableHistoryLogin", true)) {
      result = true;
    }
    return result;
  }
}
