/*
 * Maps an integer action type to a LoginAction implementation, creating a new instance on every
 * call. The PatchProxy hook is called with a null receiver because the method is static, and it
 * can supply the action instead.
 */
package login;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import config.flags.GlobalConfig;

import loginbase.LoginAction;

import login.flow.AppIdLoginTask;
import login.flow.CarrierLoginTask;
import login.flow.DefaultLoginTask;
import login.flow.DeviceLoginHandler;
import login.flow.OneKeyLoginTask;
import login.flow.PasswordLoginTask;
import login.flow.PhoneLoginHandler;
import login.flow.PhoneLoginTask;
import login.flow.QuickLoginTask;
import login.flow.SecureLoginHandler;
import login.flow.SinaLoginHandler;
import login.flow.ThirdPartyLoginHandler;

public class LoginActionFactory {

  @androidx.annotation.NonNull
  public static LoginAction createAction(int actionType) {
    Object result = PatchProxy.applyInt(LoginActionFactory.class, "1", null, actionType);
    if (result != PatchProxyResult.class) {
      return (LoginAction) result;
    }
    // Types 1 through 11 each map to one task or handler; for example, 4 yields PhoneLoginTask and
    // 8 yields OneKeyLoginTask.
    switch (actionType) {
      case 1:
        return new PasswordLoginTask();
      case 2:
        return new DeviceLoginHandler();
      case 3:
        return new SecureLoginHandler();
      case 4:
        return new PhoneLoginTask();
      case 5:
        return new CarrierLoginTask();
      case 6:
        return new ThirdPartyLoginHandler();
      case 7:
        return new SinaLoginHandler();
      case 8:
        return new OneKeyLoginTask();
      case 9:
        return new PhoneLoginHandler();
      case 10:
        return new QuickLoginTask();
      case 11:
        return new AppIdLoginTask();
      default:
        // Any other value, such as 0 or 12, throws when GlobalConfig.enabled is set and otherwise
        // falls back to DefaultLoginTask.
        if (GlobalConfig.enabled) {
          throw new IllegalArgumentException("请传入有效的loginActionType");
        }
        return new DefaultLoginTask();
    }
  }
}
