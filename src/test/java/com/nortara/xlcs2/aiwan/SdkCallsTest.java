/*
 * Calls ZTActivity's SDK methods as the engine does and reads their effects from AppManager,
 * toasts and logs. Each test first runs ZTInitActivity so the context and game config values are
 * in place. Lua global functions registered on Cocos2dxLuaJavaBridge play the game's side of each
 * call.
 */
package com.nortara.xlcs2.aiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.user.HuoUnionUser;

import f.x.AppManager;
import f.x.pojo.PayInfo;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Login, pay, role events and logout, called as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest
{
  private ZTActivity game;

  @Before
  public void startTheGame()
  {
    Robolectric.buildActivity(ZTInitActivity.class).setup();
    game = Robolectric.buildActivity(ZTActivity.class).setup().get();
  }

  /**
   * Builds a signed-in account whose user token is the member id with "token-" in front, so each
   * sid field can be checked against it.
   */
  private static UserToken account(String memId)
  {
    UserToken token = new UserToken();
    token.cp_mem_id = memId;
    token.cp_user_token = "token-" + memId;
    return token;
  }

  private static List<String> logs(String tag)
  {
    List<String> messages = new ArrayList<String>();
    ShadowLog.getLogsForTag(tag).forEach(log -> messages.add(log.msg));
    return messages;
  }

  @Test
  public void loginHandsTheSidToTheGame() throws Exception
  {
    // Member id 12|abc gives sub channel 12, the part before the bar, while the whole id goes into
    // mem_id.
    HuoUnionUser.getInstance().signIn(account("12|abc"));
    game.gotoLogin();
    JSONObject sid = new JSONObject(AppManager.getAppManager().getLoginMsg());
    assertEquals("12|abc", sid.getString("mem_id"));
    assertEquals("token-12|abc", sid.getString("user_token"));
    assertEquals("xlcs2", sid.getString("game_mark"));
    assertEquals("aiwan", sid.getString("flag"));
    assertEquals("android", sid.getString("os"));
    assertEquals("35", sid.getString("os_ver"));
    assertEquals("v8", sid.getString("version"));
    // The login URL sits under whatever key getLoginActionField names, so this check follows that
    // setting.
    assertEquals("https://api.example/api/cp/user/check", sid.getString(AppManager.getAppManager().getSettingInfo().getLoginActionField()));
    assertEquals("12", AppManager.getAppManager().getPlatformInfo().getSubChannel());

    // With no signed-in account, the login message is left empty.
    HuoUnionUser.getInstance().signIn(null);
    game.gotoLogin();
    assertEquals("", AppManager.getAppManager().getLoginMsg());
  }

  @Test
  public void unpaidOrderShowsTheFailure()
  {
    PayInfo payInfo = new PayInfo("1001", "60钻石", "钻石礼包", "6", "1", "param", "passport");
    // The sub channel decides the description: under 24 the order carries productDesc=0, and under
    // 12 it carries the goods description. Amount "6" and count "1" become productPrice=6.0 and
    // productCnt=1.
    AppManager.getAppManager().getPlatformInfo().setSubChannel("24");
    game.gotoPay(payInfo);
    // The order is not paid in this run, so the failure code -1 is shown as a toast.
    assertTrue(ShadowToast.showedToast("支付失败:-1"));
    String order = ShadowToast.getTextOfLatestToast();
    assertTrue(order, order.contains("productPrice=6.0") && order.contains("productCnt=1") && order.contains("productDesc=0,"));

    AppManager.getAppManager().getPlatformInfo().setSubChannel("12");
    game.gotoPay(payInfo);
    assertTrue(ShadowToast.getTextOfLatestToast().contains("productDesc=钻石礼包,"));
  }

  @Test
  public void roleEventIsSubmittedOnlyWithTheWholeRole()
  {
    String role = "{\"lv\":\"-1\",\"role_id\":\"r1\",\"role_name\":\"n\",\"server_id\":\"s1\",\"server_name\":\"sn\","
        + "\"vip_lv\":\"3\",\"create_role_time\":\"0\",\"battle_power\":\"900\"}";
    Cocos2dxLuaJavaBridge.registerLuaGlobalFunction("GetGameInfo", arg -> role);
    // Traced: createPlayerNotify submits event 2, level -1 is raised to 1, and vip 3 and
    // battle_power 900 become roleVip and rolePower; the last ZTActivity log line holds the
    // submitted data.
    game.doActionFromGame("createPlayerNotify", "");
    String submitted = logs("ZTActivity").get(logs("ZTActivity").size() - 1);
    assertTrue(submitted, submitted.contains("event=2,") && submitted.contains("roleLevel=1,") && submitted.contains("roleVip=3,")
        && submitted.contains("rolePower=900}"));

    // Without battle_power the role is incomplete, so nothing is submitted and GameSDK logs the
    // failure with code 3.
    Cocos2dxLuaJavaBridge.registerLuaGlobalFunction("GetGameInfo", arg -> role.replace("\"battle_power\"", "\"power\""));
    int before = logs("ZTActivity").size();
    game.doActionFromGame("updateLevel", "");
    assertEquals(before, logs("ZTActivity").size());
    assertTrue(logs("GameSDK").contains("提交游戏扩展数据功能调用失败3"));
  }

  @Test
  public void logoutClearsTheLoginAndReturnsToTheLoginScene()
  {
    List<String> calls = new ArrayList<String>();
    // The callback records the login message at the moment the login scene is entered; a single
    // empty entry shows that logout clears the login first and enters the scene once.
    Cocos2dxLuaJavaBridge.registerLuaGlobalFunction("GoEnterLoginScene", arg -> {
      calls.add(AppManager.getAppManager().getLoginMsg());
      return "";
    });
    AppManager.getAppManager().setLoginMsg("{\"mem_id\":\"12|abc\"}");
    game.logoutSDK();
    assertEquals(List.of(""), calls);
  }
}
