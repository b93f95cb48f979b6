/*
 * Stand-in for the channel SDK's signed-in account.
 */
package com.huosdk.huounion.sdk.domain.pojo;

public class UserToken
{
  public String cp_mem_id;
  public String cp_user_token;
  public AuthInfo authInfo;

  public static class AuthInfo
  {
    public boolean isAuthentication;
    public String realname;
    public String idNumber;
  }
}
