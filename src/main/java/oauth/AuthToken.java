/*
 * Holds an OAuth token response mapped by Gson from JSON keys: access and refresh tokens,
 * lifetime, user id, scope, and an error code and message.
 */
package oauth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthToken implements Serializable {

  /**
   * 鉴权Token
   */
  @SerializedName("accessToken")
  public String mAccessToken;
  /**
   * 刷新Token
   */
  @SerializedName("refreshToken")
  public String mRefreshToken;
  /**
   * AccessToken有效期
   */
  @SerializedName("expiresIn")
  public long mExpiresIn;
  /**
   * Token对应用户
   */
  @SerializedName("openId")
  public String mOpenId;
  /**
   * 当前token的作用范围
   */
  @SerializedName("scope")
  public String mScope;
  /**
   * 错误码
   */
  @SerializedName("errcode")
  public long mErrCode;
  /**
   * 错误信息
   */
  @SerializedName("error_msg")
  public String mErrMsg;

  /**
   * Kept fixed so serialized tokens stay readable while the class's serial form remains
   * compatible.
   */
  public static final long serialVersionUID = 7384717631492944657L;
}
