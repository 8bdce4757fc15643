/*
 * Maps a UserSimpleInfo to a replacement, which UserInfoProcessor uses when non-null.
 */
package user.chat.info;

import com.kwai.user.base.chat.target.bean.UserSimpleInfo;

public interface UserInfoTransformer {
  @androidx.annotation.NonNull
  UserSimpleInfo transform(@androidx.annotation.NonNull UserSimpleInfo context);
}
