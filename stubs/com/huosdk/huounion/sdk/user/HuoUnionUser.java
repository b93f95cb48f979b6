/*
 * Stand-in for the channel SDK's sign-in (not rebuilt here). login signs in the account given
 * beforehand by signIn, which stands for what the player types in the channel's own screen.
 */
package com.huosdk.huounion.sdk.user;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;

public class HuoUnionUser
{
  private static final HuoUnionUser instance = new HuoUnionUser();
  private UserToken account;

  public static HuoUnionUser getInstance()
  {
    return instance;
  }

  public void signIn(UserToken account)
  {
    this.account = account;
  }

  public void login()
  {
    if (this.account != null) {
      HuoUnionHelper.getInstance().getCallback().onLoginSuccess(this.account);
    } else {
      HuoUnionHelper.getInstance().getCallback().onLoginFail(-1, "no account signed in");
    }
  }

  public void logout()
  {
    this.account = null;
    HuoUnionHelper.getInstance().getCallback().onLogoutFinished(1);
  }

  public void submitRoleEvent(HuoUnionUserInfo userInfo)
  {
    HuoUnionHelper.getInstance().getCallback().submitRoleEventResult(1, "role event " + userInfo);
  }
}
